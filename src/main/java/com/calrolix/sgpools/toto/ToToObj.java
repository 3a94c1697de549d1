/*
 * Gson model of one Toto draw result, with each field tied to a JSON key that contains spaces
 * through @SerializedName. All values are kept as strings, including share counts and prizes, and
 * the ordinary numbers arrive as a list. The getters turn a zero-based group index, 0 for group 1
 * through 5 for group 6, into the matching share count or prize. They return null for any other
 * index, for a missing field, or for an ordinary-number index past the list end. Only
 * getDrawNumber turns a null into an empty string.
 */
package com.calrolix.sgpools.toto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ToToObj {
	/**
	 * Gson matches these keys by the annotation value, not by the field name, so the value must
	 * equal the JSON key exactly.
	 */
	@SerializedName("Draw Date")
	String drawDate;
	
	@SerializedName("Draw Number")
	String drawNumber;
	
	@SerializedName("Ordinary Numbers")
	ArrayList<String> ordinaryNumbers;
	
	@SerializedName("Additional Number")
	String additionalNumber;
	
	@SerializedName("Number of Group 1 Shares")
	String numberOfGroup1Shares;
	@SerializedName("Number of Group 2 Shares")
	String numberOfGroup2Shares;	
	@SerializedName("Number of Group 3 Shares")
	String numberOfGroup3Share;	
	@SerializedName("Number of Group 4 Shares")
	String numberOfGroup4Share;
	@SerializedName("Number of Group 5 Shares")
	String numberOfGroup5Share;
	@SerializedName("Number of Group 6 Shares")
	String numberOfGroup6Share;
	
	@SerializedName("Prize per Group 1 Share")
	String prizePerGroup1Share;
	@SerializedName("Prize per Group 2 Share")
	String prizePerGroup2Share;
	@SerializedName("Prize per Group 3 Share")
	String prizePerGroup3Share;
	@SerializedName("Prize per Group 4 Share")
	String prizePerGroup4Share;
	@SerializedName("Prize per Group 5 Share")
	String prizePerGroup5Share;
	@SerializedName("Prize per Group 6 Share")
	String prizePerGroup6Share;

	public String getDate(){
	
		return drawDate;
	}
	
	public String getDrawNumber(){
		return (this.drawNumber != null)?this.drawNumber:"";
	}
	
	public String getAdditionalNumber(){
		return this.additionalNumber;
	}
	
	public String getOrdinaryNumber(int i){
		
		return getStringFromArray(this.ordinaryNumbers, i);
	}
	
	/**
	 * Example: 2 selects numberOfGroup3Share, while 6 or -1 match no branch and return null.
	 */
	public String getNumberOfGroupShare(int gNumberFromZero){
		String numberOfGroup = null;
		
		if (gNumberFromZero == 0){
			numberOfGroup = this.numberOfGroup1Shares;
		}
		else if (gNumberFromZero == 1){
			numberOfGroup = this.numberOfGroup2Shares;
		}
		else if (gNumberFromZero == 2){
			numberOfGroup = this.numberOfGroup3Share;
		}
		else if (gNumberFromZero == 3){
			numberOfGroup = this.numberOfGroup4Share;
		}
		else if (gNumberFromZero == 4){
			numberOfGroup = this.numberOfGroup5Share;
		}
		else if (gNumberFromZero == 5){
			numberOfGroup = this.numberOfGroup6Share;
		}
		
		return numberOfGroup;
	}
	
	/**
	 * Uses the same zero-based mapping as getNumberOfGroupShare, so index 0 gives the prize for
	 * group 1.
	 */
	public String getPrizeOfGroupShare(int gNumberFromZero){
		String prizeOfGroup = null;
		
		if (gNumberFromZero == 0){
			prizeOfGroup = this.prizePerGroup1Share;
		}
		else if (gNumberFromZero == 1){
			prizeOfGroup = this.prizePerGroup2Share;
		}
		else if (gNumberFromZero == 2){
			prizeOfGroup = this.prizePerGroup3Share;
		}
		else if (gNumberFromZero == 3){
			prizeOfGroup = this.prizePerGroup4Share;
		}
		else if (gNumberFromZero == 4){
			prizeOfGroup = this.prizePerGroup5Share;
		}
		else if (gNumberFromZero == 5){
			prizeOfGroup = this.prizePerGroup6Share;
		}
		
		return prizeOfGroup;
	}
	
	private String getStringFromArray(ArrayList<String> stringArray, int i){
		
		// Index 3 on a list of size 3 fails the size check and gives null, and a null list gives
		// null as well.
		if (stringArray == null || stringArray.size() <= i)
			return null;
		
		return stringArray.get(i);
	}
}
