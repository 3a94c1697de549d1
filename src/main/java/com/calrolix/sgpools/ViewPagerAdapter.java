/*
 * Supplies the three tab fragments to the ViewPager, creating them once in the constructor.
 * getItem and the getters return those same instances, and the activity uses the getters to start
 * refresh tasks for each page.
 */
package com.calrolix.sgpools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.bigsweep.BigSweepFragmentTab;
import com.calrolix.sgpools.fourd.FourDFragmentTab;
import com.calrolix.sgpools.toto.ToToFragmentTab;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the cases in getItem and the three tabs the activity adds.
	 */
	final int PAGE_COUNT = 3;
	FourDFragmentTab mFourDFragmentTab;
	ToToFragmentTab mToToFragmentTab;
	BigSweepFragmentTab mBigSweepFragmentTab;
    /** Constructor of the class */
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mFourDFragmentTab = new FourDFragmentTab();
        mToToFragmentTab = new ToToFragmentTab();
        mBigSweepFragmentTab = new BigSweepFragmentTab();
    }

    /** This method will be invoked when a page is requested to create */
    @Override
    public Fragment getItem(int position) {
    	
    	SherlockFragment fragment=null;
        // Any position outside 0..2 returns null; with getCount fixed at 3, the pager asks only
        // for 0, 1 and 2.
        switch(position){
            case 0:
                fragment = mFourDFragmentTab;
                break;
            case 1:
                fragment = mToToFragmentTab;
                break;
            case 2:
            	fragment = mBigSweepFragmentTab;
            	break;
        }      
        return fragment;
    }

    /** Returns the number of pages */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
    
    public FourDFragmentTab getFourDfragmentTab() {
    	return mFourDFragmentTab;
    }
    
    public ToToFragmentTab getToToFragmentTab(){ 
    	return mToToFragmentTab;
    }
    
    public BigSweepFragmentTab getBigSweepFragmentTab(){
    	return mBigSweepFragmentTab;
    }
}
