/*
 * Shows one 4D draw: three top prizes, ten starter numbers and ten consolation numbers, each in
 * its own TextView, all at one font size chosen from the user's preference. The draw is handed in
 * through setFourDObj before the view is built. onCreateView looks up all 23 TextViews from the
 * layout and then fills them in a single pass from the stored object. If no object has been set by
 * then, a toast is shown and the views keep whatever text the layout gives them.
 */
package com.calrolix.sgpools.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.fourd.FourDObj;
import com.calrolix.sgpools.preferences.PreferenceFontSize;
import com.calrolix.sgpools.utilities.Constants;
import com.calrolix.sgpools.utilities.Util;

/**
 * In this document the fragment is created by DetailViewPagerAdapter.getItem, which calls
 * setFourDObj before handing the fragment to the pager.
 */
public class Detail4DFragment extends SherlockFragment {
	/**
	 * Null until setFourDObj is called, and read only when the view is created.
	 */
	private FourDObj mFourDObj;
	
	/**
	 * These views stay null until onCreateView has run, so updateTextViews must only be called
	 * after the lookups below.
	 */
	private TextView mFirstPrizeTextView;
	private TextView mSecondPrizeTextView;
	private TextView mThirdPrizeTextView;
	
	/**
	 * Position in this run maps to the draw's starter index: StarterOne shows
	 * getStartPrizeAtIndex(0), through StarterTen at index 9.
	 */
	private TextView mStarterOneTextView;
	private TextView mStarterTwoTextView;
	private TextView mStarterThreeTextView;
	private TextView mStarterFourTextView;
	private TextView mStarterFiveTextView;
	private TextView mStarterSixTextView;
	private TextView mStarterSevenTextView;
	private TextView mStarterEightTextView;
	private TextView mStarterNineTextView;
	private TextView mStarterTenTextView;
	
	/**
	 * ConsolationOne through ConsolationTen show getConsolationPrizeAtIndex(0) through (9), in the
	 * same order.
	 */
	private TextView mConsolationOneTextView;
	private TextView mConsolationTwoTextView;
	private TextView mConsolationThreeTextView;
	private TextView mConsolationFourTextView;
	private TextView mConsolationFiveTextView;
	private TextView mConsolationSixTextView;
	private TextView mConsolationSevenTextView;
	private TextView mConsolationEightTextView;
	private TextView mConsolationNineTextView;
	private TextView mConsolationTenTextView;
	
	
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
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mainView = inflater.inflate(R.layout.fragmenttab_4d_detail, container, false);
        
        mFirstPrizeTextView = (TextView) mainView.findViewById(R.id.first_prize);
        mSecondPrizeTextView = (TextView) mainView.findViewById(R.id.second_prize);
        mThirdPrizeTextView = (TextView) mainView.findViewById(R.id.third_prize);
        
        mStarterOneTextView = (TextView) mainView.findViewById(R.id.starter_text_view1);
        mStarterTwoTextView = (TextView) mainView.findViewById(R.id.starter_text_view2);
        mStarterThreeTextView = (TextView) mainView.findViewById(R.id.starter_text_view3);
        mStarterFourTextView = (TextView) mainView.findViewById(R.id.starter_text_view4);
        mStarterFiveTextView = (TextView) mainView.findViewById(R.id.starter_text_view5);
        mStarterSixTextView = (TextView) mainView.findViewById(R.id.starter_text_view6);
        mStarterSevenTextView = (TextView) mainView.findViewById(R.id.starter_text_view7);
        mStarterEightTextView = (TextView) mainView.findViewById(R.id.starter_text_view8);
        mStarterNineTextView = (TextView) mainView.findViewById(R.id.starter_text_view9);
        mStarterTenTextView = (TextView) mainView.findViewById(R.id.starter_text_view10);

        mConsolationOneTextView = (TextView) mainView.findViewById(R.id.consolation_text_view1);
        mConsolationTwoTextView = (TextView) mainView.findViewById(R.id.consolation_text_view2);
        mConsolationThreeTextView = (TextView) mainView.findViewById(R.id.consolation_text_view3);
        mConsolationFourTextView = (TextView) mainView.findViewById(R.id.consolation_text_view4);
        mConsolationFiveTextView = (TextView) mainView.findViewById(R.id.consolation_text_view5);
        mConsolationSixTextView = (TextView) mainView.findViewById(R.id.consolation_text_view6);
        mConsolationSevenTextView = (TextView) mainView.findViewById(R.id.consolation_text_view7);
        mConsolationEightTextView = (TextView) mainView.findViewById(R.id.consolation_text_view8);
        mConsolationNineTextView = (TextView) mainView.findViewById(R.id.consolation_text_view9);
        mConsolationTenTextView = (TextView) mainView.findViewById(R.id.consolation_text_view10);
        
        // Runs after every lookup because it writes to all 23 fields. When the activity is
        // recreated, the retained fragment still holds the same draw, so the new views are
        // refilled from it.
        updateTextViews(mFourDObj);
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
	 * Must be called before the view is created. A later call only changes the field; nothing is
	 * redrawn until onCreateView runs again.
	 */
	public void setFourDObj(FourDObj fourDObj)
	{
		mFourDObj = fourDObj;
	}
	
	/**
	 * The font size is chosen by comparing the stored preference string with the two named values.
	 * For example, VALUE_FONT_SIZE_SMALL gives FONT_SIZE_SMALL. The preference must be non-null,
	 * because equals is called on it.
	 */
	private void updateTextViews(FourDObj fourDObj)
	{
		if (fourDObj!=null)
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
				// Any value that is neither extra large nor small, including one that is not
				// recognised, falls back to the large size.
				fontSize = Constants.FONT_SIZE_LARGE;
			}
			
			mFirstPrizeTextView.setText(fourDObj.getFirstPrize());
			// The single-argument setTextSize treats the number as scaled pixels (sp), so the
			// user's system font scale is applied on top of the chosen constant.
			mFirstPrizeTextView.setTextSize(fontSize);
			mSecondPrizeTextView.setText(fourDObj.getSecondPrize());
			mSecondPrizeTextView.setTextSize(fontSize);
			mThirdPrizeTextView.setText(fourDObj.getThirdPrize());
			mThirdPrizeTextView.setTextSize(fontSize);
			
			// Ten consolation slots are read at fixed indexes 0 to 9, so the draw object is
			// expected to carry ten entries.
			mConsolationOneTextView.setText(fourDObj.getConsolationPrizeAtIndex(0));
			mConsolationOneTextView.setTextSize(fontSize);
			mConsolationTwoTextView.setText(fourDObj.getConsolationPrizeAtIndex(1));
			mConsolationTwoTextView.setTextSize(fontSize);
			mConsolationThreeTextView.setText(fourDObj.getConsolationPrizeAtIndex(2));
			mConsolationThreeTextView.setTextSize(fontSize);
			mConsolationFourTextView.setText(fourDObj.getConsolationPrizeAtIndex(3));
			mConsolationFourTextView.setTextSize(fontSize);
			mConsolationFiveTextView.setText(fourDObj.getConsolationPrizeAtIndex(4));
			mConsolationFiveTextView.setTextSize(fontSize);
			mConsolationSixTextView.setText(fourDObj.getConsolationPrizeAtIndex(5));
			mConsolationSixTextView.setTextSize(fontSize);
			mConsolationSevenTextView.setText(fourDObj.getConsolationPrizeAtIndex(6));
			mConsolationSevenTextView.setTextSize(fontSize);
			mConsolationEightTextView.setText(fourDObj.getConsolationPrizeAtIndex(7));
			mConsolationEightTextView.setTextSize(fontSize);
			mConsolationNineTextView.setText(fourDObj.getConsolationPrizeAtIndex(8));
			mConsolationNineTextView.setTextSize(fontSize);
			mConsolationTenTextView.setText(fourDObj.getConsolationPrizeAtIndex(9));
			mConsolationTenTextView.setTextSize(fontSize);
			
			// Starter slots are read the same way, at indexes 0 to 9.
			mStarterOneTextView.setText(fourDObj.getStartPrizeAtIndex(0));
			mStarterOneTextView.setTextSize(fontSize);
			mStarterTwoTextView.setText(fourDObj.getStartPrizeAtIndex(1));
			mStarterTwoTextView.setTextSize(fontSize);
			mStarterThreeTextView.setText(fourDObj.getStartPrizeAtIndex(2));
			mStarterThreeTextView.setTextSize(fontSize);
			mStarterFourTextView.setText(fourDObj.getStartPrizeAtIndex(3));
			mStarterFourTextView.setTextSize(fontSize);
			mStarterFiveTextView.setText(fourDObj.getStartPrizeAtIndex(4));
			mStarterFiveTextView.setTextSize(fontSize);
			mStarterSixTextView.setText(fourDObj.getStartPrizeAtIndex(5));
			mStarterSixTextView.setTextSize(fontSize);
			mStarterSevenTextView.setText(fourDObj.getStartPrizeAtIndex(6));
			mStarterSevenTextView.setTextSize(fontSize);
			mStarterEightTextView.setText(fourDObj.getStartPrizeAtIndex(7));
			mStarterEightTextView.setTextSize(fontSize);
			mStarterNineTextView.setText(fourDObj.getStartPrizeAtIndex(8));
			mStarterNineTextView.setTextSize(fontSize);
			mStarterTenTextView.setText(fourDObj.getStartPrizeAtIndex(9));
			mStarterTenTextView.setTextSize(fontSize);
		}
		else
		{
			// The toast uses the hosting activity as its context, and the views keep their layout
			// defaults.
			Util.toastNotification(getActivity(), "Error, object is empty");
		}
	}
}
