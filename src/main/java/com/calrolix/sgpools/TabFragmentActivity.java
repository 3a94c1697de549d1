/*
 * Shows three pages (4D, ToTo, BigSweep) in a ViewPager that is kept in step with action-bar tabs.
 * It starts a background refresh task for a page the first time that page is shown, or when the
 * user taps Refresh. The selected array records which pages have already loaded once. mAsync holds
 * the one task in flight, and that task is cancelled whenever another refresh starts. The activity
 * also owns the shared InternalStorageManagement and opens the detail and settings screens.
 */
package com.calrolix.sgpools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.calrolix.sgpools.bigsweep.BigSweepAsync;
import com.calrolix.sgpools.bigsweep.BigSweepFragmentTab;
import com.calrolix.sgpools.detail.DetailActivity;
import com.calrolix.sgpools.extraobjpasser.ExtraObjPasser;
import com.calrolix.sgpools.extraobjpasser.TypeAndIndex;
import com.calrolix.sgpools.fourd.FourDAsync;
import com.calrolix.sgpools.fourd.FourDFragmentTab;
import com.calrolix.sgpools.settings.SettingsActivity;
import com.calrolix.sgpools.toto.ToToAsync;
import com.calrolix.sgpools.toto.ToToFragmentTab;
import com.calrolix.sgpools.utilities.AsyncTask;

public class TabFragmentActivity extends SherlockFragmentActivity  {
	
	ViewPager mPager;
	ViewPagerAdapter mViewPagerAdapter;
	ActionBar.Tab tab;
	InternalStorageManagement mInternalStorageManagement;
	
	/**
	 * Menu item ids, matched in onOptionsItemSelected.
	 */
	final int SETTINGS = 1;
	final int REFRESH = 2;
	/**
	 * Only one refresh task is tracked; starting another cancels this one first, so switching
	 * pages quickly leaves just the latest fetch running.
	 */
	AsyncTask mAsync;
	ViewPager.SimpleOnPageChangeListener mViewPagerListener;
	
	/**
	 * One flag per page in pager order 0..2; a flag becomes true after that page's first automatic
	 * refresh, so later visits do not fetch again.
	 */
	boolean[] selected = new boolean[3];
	ActionBar mActionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Log.w("hello", "tab activity create");
    	setTheme(R.style.Theme_Sherlock_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_fragment);
        mInternalStorageManagement = new InternalStorageManagement(this);
        
        mActionBar = getSupportActionBar();
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        
        mPager = (ViewPager) findViewById(R.id.pager);
        // With only three pages, a limit of 3 keeps every page's fragment alive, so switching
        // pages does not tear down a tab.
        mPager.setOffscreenPageLimit(3);
        FragmentManager fm = getSupportFragmentManager();  
     
        mViewPagerListener = new ViewPager.SimpleOnPageChangeListener() {
        	@Override
        	public void onPageSelected(int position) {
        		super.onPageSelected(position);
        		mActionBar.setSelectedNavigationItem(position);
        		// The length check stops an out-of-range position from indexing the array; for a
        		// page already marked, only the tab selection changes.
        		if(position < selected.length && !selected[position]){
        			refreshFragmentAtIndex(position);
        		
        			selected[position] = true;
        		}
        	}
        };
        mPager.setOnPageChangeListener(mViewPagerListener);
        mViewPagerAdapter = new ViewPagerAdapter(fm);
        mPager.setAdapter(mViewPagerAdapter);
        
        // Tabs are added in the adapter's position order (0 4D, 1 ToTo, 2 BigSweep), because a
        // tab's position is passed straight to setCurrentItem.
        tab = mActionBar.newTab().setText("4D")
                .setTabListener(tabListener);
        mActionBar.addTab(tab);
        tab = mActionBar.newTab().setText("ToTo")
                .setTabListener(tabListener);
        mActionBar.addTab(tab);
        tab = mActionBar.newTab().setText("BigSweep")
                .setTabListener(tabListener);
        mActionBar.addTab(tab);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    
    	Log.w("hello","activty on start");
    	
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	Log.w("hello", "on resume");
    	// Covers a current page not yet marked, such as the page showing when the activity first
    	// starts, so it gets its first load here.
    	int position = mActionBar.getSelectedNavigationIndex();

		if(position < selected.length && !selected[position]){
			Log.w("hello", "what ??");
			refreshFragmentAtIndex(position);
			Log.w("hello", "what ??ddd");
			selected[position] = true;
		}

    }
        
    @Override
    protected void onPause() {
    	super.onPause();
    	 
    	Log.w("hello","on pause");
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	Log.w("hello", "on stop");
    }
    
    @Override
    protected void onDestroy() {
    	
    super.onDestroy();
    Log.w("hello","on destroy called");
    }
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	   // Both items are always shown in the action bar; their ids are what
    	   // onOptionsItemSelected switches on.
    	   menu.add(Menu.NONE, 
  	    	   		SETTINGS,
  	    	    	Menu.NONE, 
  	    	    	"Settings")
			   	.setIcon( R.drawable.ic_action_settings)
			   	.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    
    	   menu.add(1, 
   	    	   		REFRESH,
   	    	    	1, 
   	    	    	"Refresh")
    	   		.setIcon(R.drawable.ic_action_refresh)
    	   		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    	return true;
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch(item.getItemId()){
	    	case SETTINGS:
	    		Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
	    		startActivity(i);
	    		break;
	    		
	    	case REFRESH:
	    		// Refresh always reloads the current page, even one already marked in selected,
	    		// and leaves the flags unchanged.
	    		int currentItem = mPager.getCurrentItem();
	    		
	    		refreshFragmentAtIndex(currentItem);
	    		break;
    	}
    	// Both handled items still pass through to the superclass, and its return value is
    	// returned.
    	return super.onOptionsItemSelected(item);
    }
  
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.w("hello", "on save instance");
        
    }
    /**
     * Maps a pager position to its fragment and matching task type; each task gets the adapter's
     * fragment and this activity. Positions other than 0, 1 and 2 do nothing. The previous task is
     * cancelled before the new one is stored in mAsync.
     */
    public void refreshFragmentAtIndex(int currentItem){
		if(currentItem == 0){
			FourDFragmentTab mFourDFragmentTab = mViewPagerAdapter.getFourDfragmentTab();
			if(mAsync != null){
			mAsync.cancel(true);
			}
			FourDAsync fourDAsync = new FourDAsync(mFourDFragmentTab,this);
			mAsync = fourDAsync;
			fourDAsync.execute("");
			
		}
		else if(currentItem == 1){
			ToToFragmentTab mToToFragmentTab = mViewPagerAdapter.getToToFragmentTab();
			if(mAsync != null){
			mAsync.cancel(true);
			}
			ToToAsync totoAsync = new ToToAsync(mToToFragmentTab,this);
			mAsync = totoAsync;
			totoAsync.execute("");
			
		}
		else if(currentItem == 2){
			BigSweepFragmentTab bigSweepTab = mViewPagerAdapter.getBigSweepFragmentTab();
			if(mAsync != null){
				mAsync.cancel(true);
			}
			mAsync = new BigSweepAsync(bigSweepTab,this);
			((BigSweepAsync) mAsync).execute("");
		}
    }
    public void refreshFourDFragment(){
    	refreshFragmentAtIndex(0);
    
    }
    public void refreshToToFragment(){
    	refreshFragmentAtIndex(1);
    }    
    public void refreshBigSweepFragment(){
    	refreshFragmentAtIndex(2);
    }
    
    /**
     * Opens the detail screen for a 4D entry; ExtraObjPasser gets the intent and a FOURD
     * TypeAndIndex, and FLAG_ACTIVITY_CLEAR_TOP clears activities above a DetailActivity already
     * in the task instead of stacking a second one.
     */
    public void showDetailFourDFragment(int index){
    	Intent i = new Intent(this, DetailActivity.class);
    	 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	ExtraObjPasser extraObj = new ExtraObjPasser();
    	TypeAndIndex typeAndIndex = new TypeAndIndex(TypeAndIndex.TYPE.FOURD,index);
    	extraObj.setExtras(i, typeAndIndex);

    	
         startActivity(i); 
    }
    /**
     * Same as showDetailFourDFragment, tagged TOTO.
     */
    public void showDetailToToFragment(int index){
    	Intent i = new Intent(this, DetailActivity.class);
    	 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	ExtraObjPasser extraObj = new ExtraObjPasser();
    	TypeAndIndex typeAndIndex = new TypeAndIndex(TypeAndIndex.TYPE.TOTO,index);
    	extraObj.setExtras(i, typeAndIndex);

    	
         startActivity(i); 
    }
    /**
     * Same as showDetailFourDFragment, tagged BIG_SWEEP.
     */
    public void showDetailBigSweepFragment(int index){
    	Intent i = new Intent(this, DetailActivity.class);
    	 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	ExtraObjPasser extraObj = new ExtraObjPasser();
    	TypeAndIndex typeAndIndex = new TypeAndIndex(TypeAndIndex.TYPE.BIG_SWEEP,index);
    	extraObj.setExtras(i, typeAndIndex);

    	
         startActivity(i); 
    }
    
    /**
     * Returns the single storage instance created in onCreate; it is null before onCreate runs.
     */
    public InternalStorageManagement getInternalStorageManagement(){
    	return mInternalStorageManagement;
    }
    
    public ViewPagerAdapter getAdapter(){
    	return mViewPagerAdapter;
    }
    
	/**
	 * Only selection matters: moving the pager to the tab's position fires onPageSelected when the
	 * page changes, and that handles the first-load refresh.
	 */
	ActionBar.TabListener tabListener = new ActionBar.TabListener() {
		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			mPager.setCurrentItem(tab.getPosition());
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}

	};
}
