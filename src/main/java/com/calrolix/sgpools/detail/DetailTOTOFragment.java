/*
 * Shows one TOTO draw: six ordinary numbers, an additional number, and six rows that pair a
 * group's winning-share count with its prize. As with the 4D page, the draw is set through
 * setToToObj before the view is built and is kept across activity recreation. onCreateView
 * collects the views into three lists in layout order. updateTextViews then walks the lists by
 * index, so list position i shows the draw's entry i.
 */
package com.calrolix.sgpools.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.preferences.PreferenceFontSize;
import com.calrolix.sgpools.toto.ToToObj;
import com.calrolix.sgpools.utilities.Constants;
import com.calrolix.sgpools.utilities.Util;

import java.util.ArrayList;

public class DetailTOTOFragment extends SherlockFragment {
	/**
	 * Null until setToToObj is called, and read only in onCreateView.
	 */
	ToToObj mToToObj;

	/**
	 * Adding order is the index passed to ToToObj: ordinary_text_view1 shows getOrdinaryNumber(0).
	 */
	ArrayList<TextView> mOrdinaryTextViewArray;
	ArrayList<TextView> mNumberTextViewArray;
	/**
	 * Entry i here pairs with entry i of mNumberTextViewArray to form one group row.
	 */
	ArrayList<TextView> mPrizeTextViewArray;
	TextView mAdditionalTextView;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The draw is kept only in this field, so the fragment is retained when the activity is
        // recreated.
        setRetainInstance(true);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.fragmenttab_toto_detail, container, false);
        
        // The lists are rebuilt on every onCreateView, so a recreated view never appends to lists
        // that still hold views from the old layout.
        mOrdinaryTextViewArray = new ArrayList<TextView>();
        mNumberTextViewArray = new ArrayList<TextView>();
        mPrizeTextViewArray = new ArrayList<TextView>();
        
        // One local variable is reused for every lookup; each view is added to its list before the
        // variable is reassigned.
        TextView text = (TextView)mainView.findViewById(R.id.ordinary_text_view1);
        mOrdinaryTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.ordinary_text_view2);
        mOrdinaryTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.ordinary_text_view3);
        mOrdinaryTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.ordinary_text_view4);
        mOrdinaryTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.ordinary_text_view5);
        mOrdinaryTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.ordinary_text_view6);
        mOrdinaryTextViewArray.add(text);
        
        mAdditionalTextView = (TextView)mainView.findViewById(R.id.additional_number);
        
        text = (TextView)mainView.findViewById(R.id.number_group1);
        mNumberTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.number_group2);
        mNumberTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.number_group3);
        mNumberTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.number_group4);
        mNumberTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.number_group5);
        mNumberTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.number_group6);
        mNumberTextViewArray.add(text);

        
        // prize_group i is looked up in the same order as number_group i, so both lists hold six
        // entries aligned by index.
        text = (TextView)mainView.findViewById(R.id.prize_group1);
        mPrizeTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.prize_group2);
        mPrizeTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.prize_group3);
        mPrizeTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.prize_group4);
        mPrizeTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.prize_group5);
        mPrizeTextViewArray.add(text);
        text = (TextView)mainView.findViewById(R.id.prize_group6);
        mPrizeTextViewArray.add(text);
        
        // Runs only after all three lists are complete, because the loops take their bounds from
        // the list sizes.
        updateTextViews(mToToObj);

        return mainView;
     }
	
	@Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The fragment is marked as visible to the user again each time its state is saved.
        setUserVisibleHint(true);
    }
	
	/**
	 * Must be called before the view is created; a later call is not shown until the view is
	 * rebuilt.
	 */
	public void setToToObj(ToToObj toToObj)
	{
		mToToObj = toToObj;
	}
	
	/**
	 * The font is picked as in the 4D page: extra large or small when the preference matches,
	 * otherwise large. The preference string must be non-null.
	 */
	private void updateTextViews(ToToObj toToObj)
	{
		if (toToObj!=null)
		{
			// font size, small, large, extra large
			float fontSize;
			String prefFontSize = PreferenceFontSize.getFontSize(getActivity());
			if (prefFontSize.equals(PreferenceFontSize.VALUE_FONT_SIZE_EXTRA_LARGE))
			{
				fontSize = Constants.FONT_SIZE_EXTRA_LARGE;
			}
			else if (prefFontSize.equals(PreferenceFontSize.VALUE_FONT_SIZE_SMALL))
			{
				fontSize = Constants.FONT_SIZE_SMALL;
			}
			else
			{
				fontSize = Constants.FONT_SIZE_LARGE;
			}
			
			mAdditionalTextView.setText(toToObj.getAdditionalNumber());
			mAdditionalTextView.setTextSize(fontSize);
			// The bound comes from the list, so with six views the draw is asked for ordinary
			// numbers 0 to 5.
			for (int i=0; i<mOrdinaryTextViewArray.size(); i++)
			{
				mOrdinaryTextViewArray.get(i).setText(toToObj.getOrdinaryNumber(i));
				mOrdinaryTextViewArray.get(i).setTextSize(fontSize);
			}
			
			// Stops at the shorter of the two lists. Both hold six entries here, so rows 0 to 5
			// each get getNumberOfGroupShare(i) and getPrizeOfGroupShare(i).
			for (int i=0; i<mNumberTextViewArray.size() && i<mPrizeTextViewArray.size(); i++)
			{
				mNumberTextViewArray.get(i).setText(toToObj.getNumberOfGroupShare(i));
				mNumberTextViewArray.get(i).setTextSize(fontSize);
				
				mPrizeTextViewArray.get(i).setText(toToObj.getPrizeOfGroupShare(i));
				mPrizeTextViewArray.get(i).setTextSize(fontSize);
			}
		}
		else
		{
			// The toast uses the hosting activity; the views keep their layout defaults.
			Util.toastNotification(getActivity(), "Error, object is empty");
		}
	}	
}
