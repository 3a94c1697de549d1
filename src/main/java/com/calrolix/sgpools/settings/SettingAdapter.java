/*
 * Flattens a list of SectionData into one ListView sequence, where each section contributes its
 * header and then its rows. getCount sums each section's header-plus-row total. getItem walks the
 * sections, subtracting each total until the position falls inside one. getView inflates a header
 * or row layout depending on which object that gives. The adapter holds the caller's list itself,
 * so changes the caller makes to that list show up here.
 */
package com.calrolix.sgpools.settings;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrolix.sgpools.R;

import java.util.ArrayList;

public class SettingAdapter extends BaseAdapter {
	/* list of SectionData */
	ArrayList<SectionData> mSectionDataArray;
	Activity mActivity;
	
	public SettingAdapter(ArrayList<SectionData> sectionDataArray, Activity activity){
		mSectionDataArray = sectionDataArray;
		mActivity = activity;
	}
	
	/* list Adapter functions */
	@Override
	public int getCount() {
		
		int count = 0;
		
		if (mSectionDataArray != null){
			for (int i = 0; i < mSectionDataArray.size(); i++) {
				count = count + mSectionDataArray.get(i).getTotalHeaderRowCount();
			}

            Log.w("hello","count is " + count);
			return count;
		}
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		// Example with sections totalling 3 and 4: position 5 is not below 3, so it becomes 2 and
		// selects item 2 of the second section, its second row.
		for (int i = 0; i < mSectionDataArray.size(); i++) {
			SectionData sectionData = mSectionDataArray.get(i);
			int rowCount = sectionData.getTotalHeaderRowCount();
			if (position < rowCount) {
				return sectionData.getItem(position);
			} else {
				position -= rowCount;
			}
		}

		// Positions at or past getCount use up every section and end here with null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports the same id, 0.
		return 0;
	}   

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		View v = convertView;
		Object o = getItem(position);
		
		// Only a recycled row view is reused for a row; a header is inflated with its own text.
		if (o instanceof HeaderData || (v != null && v.findViewById(R.id.check_box_setting_row) == null)) {
			v = null;
		}
		// Headers always reach this point because v was cleared above, so each header is inflated
		// with its own title; a reusable row view skips inflation.
		if (v == null) {
			if (o instanceof HeaderData) {
				v = mActivity.getLayoutInflater().inflate(R.layout.setting_list_header, null);
				// set text of header using o
				TextView tv = (TextView)v.findViewById(R.id.header_textview);
				tv.setText(((HeaderData)o).getString());
			
			} else if (o instanceof RowData) {
				v = mActivity.getLayoutInflater().inflate(R.layout.setting_list_row, null);
				CheckBox checkBox = (CheckBox)v.findViewById(R.id.check_box_setting_row);
				v.setOnClickListener( new View.OnClickListener(){
								@Override
								public void onClick( View v ) {

								}
							}
					);
			}
		}


		return v;
	}	

}
