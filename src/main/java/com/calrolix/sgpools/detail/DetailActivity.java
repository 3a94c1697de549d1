/*
 * Hosts a swipeable pager of draw-detail pages. onCreate reads the Intent extra through
 * ExtraObjPasser; it must be a TypeAndIndex, whose type picks the game and whose index picks the
 * starting page. A DetailViewPagerAdapter built from that extra supplies both the pages and their
 * titles. One page-change listener, registered on the pager and on the circle indicator, keeps the
 * action bar title matched to the visible page. The activity finishes when the extra is missing or
 * of another type, when Up is pressed, and when the user leaves it.
 */
package com.calrolix.sgpools.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.calrolix.sgpools.InternalStorageManagement;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.extraobjpasser.ExtraObjPasser;
import com.calrolix.sgpools.extraobjpasser.TypeAndIndex;
import com.calrolix.sgpools.utilities.Util;
import com.viewpagerindicator.CirclePageIndicator;

public class DetailActivity extends SherlockFragmentActivity {
	
	ViewPager mPager;
	
	ActionBar mActionBar;
	/**
	 * Holds the raw extra from the Intent. Only a TypeAndIndex leads to the pager being set up.
	 */
	Object mObject;
	InternalStorageManagement mInternalStorageManagement;
	ViewPager.OnPageChangeListener mPageChangeListener;
	DetailViewPagerAdapter mViewPagerAdapter;
	CirclePageIndicator mIndicator;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		// The theme is set before super.onCreate and before any layout is inflated, so the action
		// bar and views pick it up.
		setTheme(R.style.Theme_Sherlock_Light);
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        ExtraObjPasser passer = new ExtraObjPasser();
        mObject = passer.getExtra(intent);
        mInternalStorageManagement = new InternalStorageManagement(
        		 getApplicationContext());
        
        if(mObject == null)
        {
        	Util.toastNotification(getApplicationContext(), "Error, please try to refresh");
        	// finish() does not return from onCreate; it is the else branch that keeps the layout
        	// and pager from being set up.
        	finish();
        }
        else
        {
	        setContentView(R.layout.activity_detail);
	        
	        mPager = (ViewPager)findViewById(R.id.pager);
	        mActionBar = getSupportActionBar();
	        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
	        mActionBar.setDisplayHomeAsUpEnabled(true);
	        
	        	if (mObject instanceof TypeAndIndex)
	        	{
	        		int index = ((TypeAndIndex) mObject).getIndex();
	        		
	        		mViewPagerAdapter = new DetailViewPagerAdapter(getSupportFragmentManager(), 
	        				this, (TypeAndIndex) mObject);
			        mPager.setAdapter(mViewPagerAdapter);
			        
			        mPageChangeListener = new ViewPager.OnPageChangeListener() 
			        {
				            @Override
				            public void onPageSelected(int position) 
				            {
				                // The adapter returns an empty string when the position is past
				                // the stored list, so the title is then cleared.
				                setTitles(mViewPagerAdapter.getTitle(position));
				            }
				 
				            @Override
				            public void onPageScrolled(int position, float positionOffset,
				                    int positionOffsetPixels) {}
				 
				            @Override
				            public void onPageScrollStateChanged(int state) {}
				        };
				        
				        // The indicator's setViewPager attaches the indicator to the pager, so the
				        // same listener is also handed to the indicator below so that page
				        // selections keep reaching it.
				        mPager.setOnPageChangeListener(mPageChangeListener);
				        
				        //Bind the page indicator to the pager
				        mIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
				        mIndicator.setViewPager(mPager);
				        mIndicator.setOnPageChangeListener(mPageChangeListener);
				        
				        // The first title is set by hand because setCurrentItem only fires
				        // onPageSelected when the page changes. With index 0 the pager is already
				        // on page 0, so no callback would come.
				        setTitles(mViewPagerAdapter.getTitle(index));
				        mPager.setCurrentItem(index);
		        }
		        else
		        {
		        	Util.toastNotification(getApplicationContext(), "Error, please refresh");
		        	finish();
		        }
		        
        }
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public void onOptionsMenuClosed(android.view.Menu menu)
    {
        super.onOptionsMenuClosed(menu);
        
    }
	
	@Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    switch (item.getItemId())
	    {
	        case android.R.id.home:
	            // After finishing, the item is still passed to super, and super's result is
	            // returned.
	            finish();
	            break;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	public void setTitles(String title)
	{
		// mActionBar is assigned only on the successful path of onCreate.
		mActionBar.setTitle(title);
	}
	
	@Override
	protected void onUserLeaveHint()
	{
		Log.w("hello", "user leave hingt");
		// onUserLeaveHint is called when the user sends the activity to the background themselves,
		// for example with Home. The detail screen then closes instead of staying in the back
		// stack.
		finish();
		super.onUserLeaveHint();
	}
}
