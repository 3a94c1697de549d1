/*
 * ArrayAdapter whose rows show each draw's date. It keeps its own reference to the list given to
 * the constructor and overrides clear, add, addAll, getCount and getItem to act on that list
 * directly. These overrides do not notify the view, so callers call notifyDataSetChanged
 * afterwards, as the fragment's updateUI does.
 */
package com.calrolix.sgpools.bigsweep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrolix.sgpools.R;

import java.util.ArrayList;
import java.util.Collection;

public class BigSweepListViewAdapter extends ArrayAdapter<BigSweepObj> {
	private final Context mContext;
	/**
	 * Same list object the caller passed in, so outside changes to it are seen here too.
	 */
	private final ArrayList<BigSweepObj> mValues;

	public BigSweepListViewAdapter(Context context, ArrayList<BigSweepObj> values) {
		super(context, R.layout.tab_4d_row, values);
		this.mContext = context;
		this.mValues = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh row and does not use convertView.
		View rowView = inflater.inflate(R.layout.tab_4d_row, parent, false);

		TextView textView = (TextView) rowView
				.findViewById(R.id.fourd_row_text_view);
		BigSweepObj bigSweepObj = mValues.get(position);
		textView.setText(bigSweepObj.getDate());

		return rowView;
	}
	
	@Override
    public void clear() {
        mValues.clear();
    }

    @Override
    public void add(BigSweepObj object) {
        mValues.add(object);
    }
    
    @Override
    public void addAll(Collection<? extends BigSweepObj> objects) {
        // Both addAll forms only append to mValues and leave any refresh to the caller.
        mValues.addAll(objects);
    }
    
    @Override
    public void addAll(BigSweepObj ... objects) {
    	for (int i = 0; i < objects.length; i++) {
    		mValues.add(objects[i]);
    	}
    }
    
    @Override
	public int getCount() {
		return this.mValues != null ? this.mValues.size() : 0;
	}
    
    @Override
	public BigSweepObj getItem(int position) {
    	// A position past the end gives null instead of an IndexOutOfBoundsException.
    	if (position >= mValues.size()) {
    		return null;
    	} else {
    		return mValues.get(position);
    	}
	}
}
