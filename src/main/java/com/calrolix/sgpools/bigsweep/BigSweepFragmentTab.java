/*
 * Shows the list of Big Sweep draws and lets the user open one. On activity creation the list is
 * filled from data kept by the host activity's internal storage manager; BigSweepAsync later calls
 * saveData and updateUI with fresh results. Tapping a row asks the host activity to show the
 * detail view for that position.
 */
package com.calrolix.sgpools.bigsweep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.TabFragmentActivity;

import java.util.ArrayList;

public class BigSweepFragmentTab extends SherlockFragment {
	private static final int REFRESH = 1;
	ListView mListView;
	BigSweepAsync mAsync;
	BigSweepListViewAdapter mlistAdapter;
	TabFragmentActivity mActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached for saveData and loadData; the cast throws ClassCastException if the host is not
		// a TabFragmentActivity.
		mActivity = (TabFragmentActivity) getActivity();
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragmenttab_4d, container, false);

		mListView = (ListView) v.findViewById(R.id.fourd_main_list_view);
		// The adapter outlives the view, so rows already loaded reappear when the view is rebuilt.
		if (mlistAdapter == null) {
			mlistAdapter = new BigSweepListViewAdapter(getActivity(), new ArrayList<BigSweepObj>());
		}
		mListView.setAdapter(mlistAdapter);

		mListView.setOnItemClickListener(mOnItemClickListener);
		return v;
	}

	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			((TabFragmentActivity)getActivity()).showDetailBigSweepFragment(position);
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ArrayList<BigSweepObj> bsArray = this.loadData();
		this.updateUI(bsArray);
	}

	/**
	 * Nothing goes into the bundle; the list is rebuilt from storage in onActivityCreated instead.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	public void saveData(ArrayList<BigSweepObj> bigSweepArray) {
		mActivity.getInternalStorageManagement().saveBigSweepData(bigSweepArray);
	}

	public ArrayList<BigSweepObj> loadData() {
		return mActivity.getInternalStorageManagement().loadBigSweepData();
	}

	/**
	 * Needs mlistAdapter, which onCreateView creates before onActivityCreated runs; a null list
	 * leaves the current rows untouched.
	 */
	public void updateUI(ArrayList<BigSweepObj> bigSweepArray) {
		if (bigSweepArray != null) {
			// Clearing first makes each update replace the rows rather than append to them.
			mlistAdapter.clear();
			mlistAdapter.addAll(bigSweepArray);
			mlistAdapter.notifyDataSetChanged();
		}
	}
}
