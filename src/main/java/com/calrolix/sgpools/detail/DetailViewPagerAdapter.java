/*
 * Supplies the detail pages for one game, 4D, TOTO or Big Sweep, chosen by the TypeAndIndex type.
 * The constructor loads the stored list once through InternalStorageManagement, only to fix the
 * page count. getItem and getTitle reload the list on every call and take the entry at the
 * requested index, so page i shows the i-th stored draw. An unrecognised type, or no stored list,
 * gives zero pages.
 */
package com.calrolix.sgpools.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.InternalStorageManagement;
import com.calrolix.sgpools.bigsweep.BigSweepObj;
import com.calrolix.sgpools.extraobjpasser.TypeAndIndex;
import com.calrolix.sgpools.fourd.FourDObj;
import com.calrolix.sgpools.toto.ToToObj;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DetailViewPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Final, and assigned exactly once in each constructor branch. Later changes to storage do not
	 * change the page count.
	 */
	final int mPageCount;
	InternalStorageManagement mInternalStorageManagement;
	TypeAndIndex mTypeAndIndex;
	
	/**
	 * Only the list for the current type is loaded. Each load overwrites the field, so it holds
	 * the most recent load.
	 */
	ArrayList<FourDObj> fourDArray;
	ArrayList<ToToObj> totoArray;
	ArrayList<BigSweepObj> bigSweepArray;
	
	public DetailViewPagerAdapter(FragmentManager fm, DetailActivity context,
			TypeAndIndex extraObj) {
		super(fm);
		mInternalStorageManagement = new InternalStorageManagement(context);
		mTypeAndIndex = extraObj;
		
		TypeAndIndex.TYPE type = mTypeAndIndex.getType();
		
		if (type == TypeAndIndex.TYPE.FOURD)
		{			
			Log.w("hello", "here?cc");
			// A null result means no stored 4D data and leads to zero pages.
			fourDArray = mInternalStorageManagement.loadFourDData();
			
			if (fourDArray != null)
			{
				Gson gson = new Gson();
				// The list is turned into JSON only to be written to the log.
				Log.w("hello", gson.toJson(fourDArray));
				Log.w("hello", "this??cczxcn");
				mPageCount = fourDArray.size();

				
			}
			else
			{
				Log.w("hello", "this??dddcc");
				mPageCount = 0;
			}
		}
		
		else if(type == TypeAndIndex.TYPE.TOTO)
		{
			Log.w("hello", "here?c");
			totoArray = mInternalStorageManagement.loadToToData();
			
			if (totoArray != null)
			{
				mPageCount = totoArray.size();

			}
			else
			{
				mPageCount = 0;
			}
		}
		
		else if(type == TypeAndIndex.TYPE.BIG_SWEEP)
		{
			Log.w("hello", "heredd?");
			bigSweepArray = mInternalStorageManagement.loadBigSweepData();
			
			if (bigSweepArray != null)
			{
				mPageCount = bigSweepArray.size();
			}
			else
			{
				mPageCount = 0;
			}
		}
		else
		{
			// Any other type value gives an empty pager.
			Log.w("hello", "here?" + type);
			mPageCount = 0;
		}
	}

	@Override
	public Fragment getItem(int index) 
	{
		// Stays null if the type matches none of the three games.
		SherlockFragment currentFragment = null;
		
		TypeAndIndex.TYPE type = mTypeAndIndex.getType();
		if (type == TypeAndIndex.TYPE.FOURD)
		{
			// The pager asks only for indexes below getCount, and that count came from the
			// constructor's load.
			fourDArray = mInternalStorageManagement.loadFourDData();
			
			FourDObj fourDObj = fourDArray.get(index);
			Detail4DFragment fragment = new Detail4DFragment();
			fragment.setFourDObj(fourDObj);
			
			currentFragment = fragment;
		}
		else if (type == TypeAndIndex.TYPE.TOTO)
		{
			totoArray = mInternalStorageManagement.loadToToData();
			
			ToToObj totoObj = totoArray.get(index);
			DetailTOTOFragment fragment = new DetailTOTOFragment();
			fragment.setToToObj(totoObj);
			
			currentFragment = fragment;
		}
		else if (type == TypeAndIndex.TYPE.BIG_SWEEP)
		{
			bigSweepArray = mInternalStorageManagement.loadBigSweepData();
			
			BigSweepObj bigSweepObj = bigSweepArray.get(index);
			// Big Sweep pages follow the same pattern: a new fragment, given its draw before it is
			// returned.
			DetailBigSweepFragment fragment = new DetailBigSweepFragment();
			fragment.setBigSweepObj(bigSweepObj);
			
			currentFragment = fragment;
		}
		
		// FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
		// that position, so retained pages are reused rather than rebuilt.
		return currentFragment;
	}

	    @Override
	    public int getCount() 
	    {
	        return mPageCount;
	    }
	    
	    /**
	     * Builds the title as date, then the game label and the draw number in brackets. For
	     * example, a TOTO entry with draw number 1234 gives "<date> (TOTO 1234)". An empty string
	     * is returned when the list is missing or the index is not below its size.
	     */
	    public String getTitle(int index) 
	    {
	    	String title = "";
	 
			TypeAndIndex.TYPE type = mTypeAndIndex.getType();
			if (type == TypeAndIndex.TYPE.FOURD)
			{
				fourDArray = mInternalStorageManagement.loadFourDData();
				
				if (fourDArray != null && fourDArray.size() > index)
				{
					FourDObj fourDObj = fourDArray.get(index);
					title = fourDObj.getDate() + " (" + "4D " + fourDObj.getDrawNumber() + ")";
				}
			}
			else if(type == TypeAndIndex.TYPE.TOTO)
			{
				totoArray = mInternalStorageManagement.loadToToData();
				
				if (totoArray != null && totoArray.size() > index)
				{
					ToToObj totoObj = totoArray.get(index);
					title = totoObj.getDate() + " (" + "TOTO " + totoObj.getDrawNumber() + ")";
				}
			}
			else if(type == TypeAndIndex.TYPE.BIG_SWEEP)
			{
				bigSweepArray = mInternalStorageManagement.loadBigSweepData();
				if (bigSweepArray != null && bigSweepArray.size() > index)
				{
					BigSweepObj bigSweepObj = bigSweepArray.get(index);
					// Big Sweep titles use the label "BS" in place of the game name.
					title = bigSweepObj.getDate() + " (" + "BS " + bigSweepObj.getDrawNumber() + ")";
				}
			}
	
	        return title;
	    }
}
