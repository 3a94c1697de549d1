/*
 * Tab that lists Toto draws. onCreateView attaches an adapter that the fragment keeps, and
 * onActivityCreated fills it with data loaded from the host activity's storage. ToToAsync later
 * calls saveData and updateUI with downloaded results. Tapping a row asks the host
 * TabFragmentActivity to show the detail for that position. The host activity is cached in
 * onCreate, so saveData and loadData depend on onCreate having run.
 */
package com.calrolix.sgpools.toto;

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

public class ToToFragmentTab extends SherlockFragment {
	ToToAsync mAsync;
	TabFragmentActivity mActivity;
	
	ToToListViewAdapter mlistAdapter;
	
	ListView mListView;
	private final static int REFRESH = 1;
		
		AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				((TabFragmentActivity)getActivity()).showDetailToToFragment(position);
			}
		};
	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		mActivity = (TabFragmentActivity) getActivity();
		
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                          Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragmenttab_4d, container, false);
		mListView = (ListView)view.findViewById(R.id.fourd_main_list_view);
		
		// The adapter is made once per fragment instance and reused when the view is rebuilt, so
		// it keeps its items.
		if (mlistAdapter == null){
			mlistAdapter = new ToToListViewAdapter(getActivity(), new ArrayList<ToToObj>());
		}
		mListView.setAdapter(mlistAdapter);
		mListView.setOnItemClickListener(mOnItemClickListener);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	
		ArrayList<ToToObj> totoObjArray = loadData();
		updateUI(totoObjArray);
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
	
	public void saveData(ArrayList<ToToObj> totoArray)
	{
		mActivity.getInternalStorageManagement().saveToToData(totoArray);
	}
	
	public ArrayList<ToToObj> loadData(){
		return mActivity.getInternalStorageManagement().loadToToData();
	}
	
	
	public void updateUI(ArrayList<ToToObj> totoObj) {
		// A null list leaves the current items in place; otherwise the items are replaced
		// wholesale and the list is told to redraw.
		if (totoObj != null){
			mlistAdapter.clear();
			mlistAdapter.addAll(totoObj);
			mlistAdapter.notifyDataSetChanged();
		}
	}
}
