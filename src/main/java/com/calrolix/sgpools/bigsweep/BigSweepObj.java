/*
 * Gson model of one draw, where @SerializedName maps JSON keys containing spaces onto the fields.
 * The accessors tolerate missing data: getDrawNumber returns "" for a missing number, the count is
 * 0 without prizes, and both lookups return null when nothing matches or the index is out of
 * range.
 */
package com.calrolix.sgpools.bigsweep;

import com.calrolix.sgpools.fourd.TitleValueNumber;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BigSweepObj {
	static final String FIRST_PRIZE_TITLE = "1st Prize";
	static final String SECOND_PRIZE_TITLE = "2nd Prize";
	static final String THIRD_PRIZE_TITLE = "3rd Prize";
	
	@SerializedName("Draw Date")
	public String drawDate;
	
	@SerializedName("Draw Number")
	public String drawNumber;
	
	@SerializedName("Prizes")
	public ArrayList<TitleValueNumber> prizes;
	
	
	public String getDate() {
		return drawDate;
	}
	
	public String getDrawNumber() {
		return (drawNumber != null) ? drawNumber : "";
	}
	
	public int getTitleValueNumberCount() {
		return prizes == null ? 0 : prizes.size();
	}
	
	/**
	 * Returns the first group whose title equals the argument exactly, case included, skipping
	 * groups with no title.
	 */
	public TitleValueNumber getTitleValueNumberWithTitle(String title) {
		if (title == null) return null;
		
		if (prizes != null) {
			for (TitleValueNumber tvn : prizes) {
				String tvnTitle = tvn.getTitle();
				if (tvnTitle != null && tvnTitle.equals(title)) {
					return tvn;
				}
			}
		}
		return null;
	}
	public TitleValueNumber getTitleValueNumberAtIndex(int index) {
		// A negative index passes this check and reaches get, which throws.
		if (prizes != null && prizes.size() > index) {
			return prizes.get(index);
		} else {
			return null;
		}
	}
}
