/*
 * Flattens one BigSweepObj's prize groups into ThreeNumbers rows for a ListView. For each group it
 * adds a TITLE row, then either a single FIRST_SECOND_THIRD_BIGSWEEP row when the group has
 * exactly one number, or ORDINARY rows of up to three numbers each. The rows are built once in the
 * constructor, so later changes to the draw object are not reflected. getView picks one of three
 * layouts by row type and applies the font size chosen in PreferenceFontSize.
 */
package com.calrolix.sgpools.bigsweep;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrolix.sgpools.R;
import com.calrolix.sgpools.fourd.TitleValueNumber;
import com.calrolix.sgpools.preferences.PreferenceFontSize;
import com.calrolix.sgpools.utilities.Constants;

import java.util.ArrayList;

public class BigSweepListViewDetailAdapter extends BaseAdapter {
	
	/**
	 * numberTwo also carries the title text for TITLE rows and the lone number for single rows;
	 * numberOne and numberThree stay null in those.
	 */
	public class ThreeNumbers {
		public ThreeNumbersType type;
		public String numberOne;
		public String numberTwo;
		public String numberThree;
	}
	enum ThreeNumbersType {
		TITLE,
		FIRST_SECOND_THIRD_BIGSWEEP,
		ORDINARY // go by group of three
	}
	Context mContext;
	BigSweepObj mBigSweepObj;
	ArrayList<ThreeNumbers> mValue;
	
	public BigSweepListViewDetailAdapter(Context context, BigSweepObj bigSweepObj) {
		super();
		this.mContext = context;
		this.mBigSweepObj = bigSweepObj;
		this.mValue = new ArrayList<ThreeNumbers>();
		if (mBigSweepObj != null) {
			if (mBigSweepObj.prizes != null) {
				for (int i = 0; i < mBigSweepObj.prizes.size(); i++) {
					TitleValueNumber tvn = mBigSweepObj.getTitleValueNumberAtIndex(i);
					
					// Built as "title@value": title "1st Prize" with value "2000" gives "1st
					// Prize@2000", a null title with value "50" gives "@50", and both null give
					// "".
					String titleText = "";
					
					/* Title */
					
					// Title
					if (tvn.getTitle() != null) {
						titleText += tvn.getTitle();
						Log.w("hello", "The title is not null" + titleText);
					} else {
						Log.w("hello", "The title is null");
					}
					
					// Title value
					if (tvn.getValue() != null) {
						titleText += "@" + tvn.getValue();
						Log.w("hello", "The title value is not null" + titleText);
					} else {
						Log.w("hello", "The title value is  null" + titleText);
					}
					
					/* Numbers */

					ThreeNumbers row = new ThreeNumbers();
					// row is reused below as the ORDINARY row being filled, so it is reassigned
					// before any number is stored.
					row.type = ThreeNumbersType.TITLE;
					row.numberTwo = titleText;
					mValue.add(row);
					
					if (tvn != null) {
						// A group with zero numbers takes the else branch, where the loop does
						// nothing and 0 % 3 is 0, so only its title row appears.
						int size = tvn.getNumbers().size();
						if (size == 1) {
							// single number
							ThreeNumbers singleNumber = new ThreeNumbers();
							singleNumber.type = ThreeNumbersType.FIRST_SECOND_THIRD_BIGSWEEP;
							singleNumber.numberTwo = tvn.getNumberAtIndex(0);
							mValue.add(singleNumber);
						} else {
							// multiple numbers
							for (int j = 0; j < tvn.getNumbers().size(); j++) {
								String number = tvn.getNumberAtIndex(j);
								
								// Worked example with 7 numbers: rows finish at j=2 and j=5, j=6
								// starts a third row, and since 7 % 3 is 1 that partial row is
								// added after the loop, giving 3 ORDINARY rows.
								if (j % 3 == 0) {
									row = new ThreeNumbers();
									row.type = ThreeNumbersType.ORDINARY;
									row.numberOne = number;
								} else if (j % 3 == 1) {
									// on the second number
									row.numberTwo = number;
								} else if (j % 3 == 2) {
									// on the last number
									row.numberThree = number;
									mValue.add(row);
								}
							}
							// add the rest of the unfinished job
							if ((tvn.getNumbers().size() % 3) != 0) {
								mValue.add(row);
							}
						}
					}
				} // end of list of title value number
			} // end of checking prizes
		} // end of checking obj
	}

	@Override
	public int getCount() {
		return mValue != null ? mValue.size() : 0;
	}

	@Override
	public ThreeNumbers getItem(int position) {
		return mValue != null && mValue.size() > position ? mValue.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
	    // Every row is disabled, so none responds to clicks.
	    return false;
	}
	
	/**
	 * These two delegate to the draw and return 0 or null when it is absent.
	 */
	public int getTitleValueNumberCount() {
		return mBigSweepObj != null ? mBigSweepObj.getTitleValueNumberCount() : 0;
	}
	
	public TitleValueNumber getTitleValueNumberAtIndex(int index) {
		return mBigSweepObj != null ? mBigSweepObj.getTitleValueNumberAtIndex(index) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String fontSizeString = "";
		float size = 0;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// get preferences
		fontSizeString = PreferenceFontSize.getFontSize(mContext);
		// Read on every getView: extra large and small map to their own sizes, and any other value
		// falls back to the large size.
		if (fontSizeString.equals(PreferenceFontSize.VALUE_FONT_SIZE_EXTRA_LARGE)) {
			size = Constants.FONT_SIZE_EXTRA_LARGE;
		} else if (fontSizeString.equals(PreferenceFontSize.VALUE_FONT_SIZE_SMALL)) {
			size = Constants.FONT_SIZE_SMALL;
		} else {
			// default normal font
			size = Constants.FONT_SIZE_LARGE;
		}

		View rowView;
		
		ThreeNumbers tn = this.getItem(position);
		if (tn != null) {
			if (tn.type == ThreeNumbersType.TITLE) {
				rowView = inflater.inflate(R.layout.big_sweep_detail_header_row, parent,
						false);
				
				// set up the title textView
				TextView textView = (TextView) rowView
						.findViewById(R.id.bs_prize_type);
				// The title keeps its layout's text size; only number rows use the preference
				// size.
				textView.setText(tn.numberTwo);
			} else if (tn.type == ThreeNumbersType.FIRST_SECOND_THIRD_BIGSWEEP) {
				rowView = inflater.inflate(R.layout.big_sweep_detail_row_singletext, parent,
						false);
				
				// set up the single textView
				TextView textView = (TextView) rowView
						.findViewById(R.id.bs_prize_text_view);
				textView.setText(tn.numberTwo);
				textView.setTextSize(size);
			} else {
				rowView = inflater.inflate(R.layout.big_sweep_detail_row, parent,
						false);
				
				// set up the three textViews
				TextView numberOneTV = (TextView) rowView
						.findViewById(R.id.bs_prize_text_view1);
				TextView numberTwoTV = (TextView) rowView
						.findViewById(R.id.bs_prize_text_view2);
				TextView numberThreeTV = (TextView) rowView
						.findViewById(R.id.bs_prize_text_view3);
				
				numberOneTV.setText(tn.numberOne);
				numberOneTV.setTextSize(size);
				
				numberTwoTV.setText(tn.numberTwo);
				numberTwoTV.setTextSize(size);
				
				// In a trailing partial row the missing numbers are null, which TextView shows as
				// blank.
				numberThreeTV.setText(tn.numberThree);
				numberThreeTV.setTextSize(size);
			}
		} else {
			// Reached only when the position is out of range.
			rowView = null;
		}
		
		return rowView;
	}

}
