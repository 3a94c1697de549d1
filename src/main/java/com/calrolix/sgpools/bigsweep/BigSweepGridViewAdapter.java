/*
 * BaseAdapter over a list of BigSweepObj for a grid. Count and item lookups tolerate a null list,
 * returning 0 rows, and a position past the end, returning null.
 */
package com.calrolix.sgpools.bigsweep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class BigSweepGridViewAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<BigSweepObj> mBigSweepArray;

	public BigSweepGridViewAdapter(Context context,
			ArrayList<BigSweepObj> bigSweepArray) {
		super();
		this.mContext = context;
		this.mBigSweepArray = bigSweepArray;
	}

	@Override
	public int getCount() {
		return mBigSweepArray != null ? mBigSweepArray.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mBigSweepArray != null && mBigSweepArray.size() > position ? mBigSweepArray.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		
		
		return view;
	}

}
