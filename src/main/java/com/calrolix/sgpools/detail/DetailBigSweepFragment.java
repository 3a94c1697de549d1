package com.calrolix.sgpools.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.bigsweep.BigSweepListViewDetailAdapter;
import com.calrolix.sgpools.bigsweep.BigSweepObj;

/**
 * Lists the prizes of one Big Sweep draw. setBigSweepObj must be called before the view is created.
 */
public class DetailBigSweepFragment extends SherlockFragment {
	BigSweepObj mBigSweepObj;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The draw is kept only in this field, so the fragment is retained when the activity is
		// recreated.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View mainView = inflater.inflate(R.layout.fragmenttab_4d, container, false);
		ListView listView = (ListView) mainView.findViewById(R.id.fourd_main_list_view);
		listView.setAdapter(new BigSweepListViewDetailAdapter(getActivity(), mBigSweepObj));
		return mainView;
	}

	public void setBigSweepObj(BigSweepObj bigSweepObj)
	{
		mBigSweepObj = bigSweepObj;
	}
}
