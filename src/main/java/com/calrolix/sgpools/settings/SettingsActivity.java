/*
 * Settings screen where the user picks one of three font sizes with check boxes that act like
 * radio buttons. onCreate finds the three boxes, checks the one that matches the stored
 * preference, and then attaches one shared click listener. That listener checks the tapped box,
 * unchecks the other two and writes the matching value through PreferenceFontSize, so the boxes
 * and the stored value change together. The action bar's home button closes the screen.
 */
package com.calrolix.sgpools.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.calrolix.sgpools.R;
import com.calrolix.sgpools.preferences.PreferenceFontSize;

public class SettingsActivity extends SherlockFragmentActivity {
	ActionBar mActionBar;
	/* font size */
	CheckBox mSmallFontSize;
	CheckBox mLargeFontSize;
	CheckBox mExtraLargeFontSize;
	
	/**
	 * One listener serves all three boxes and tells them apart by comparing the clicked view with
	 * the fields, so the fields must be assigned before it is attached, as onCreate does.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if (v instanceof CheckBox){
				if (v.equals(mSmallFontSize)){
					// Setting the tapped box checked again keeps one box selected even when the
					// tap toggled it off.
					mSmallFontSize.setChecked(true);
				    mLargeFontSize.setChecked(false);
				    mExtraLargeFontSize.setChecked(false);
				    PreferenceFontSize.putFontSizeSmall(getApplicationContext());
				}
				else if (v.equals(mLargeFontSize)){
					mSmallFontSize.setChecked(false);
				    mLargeFontSize.setChecked(true);
				    mExtraLargeFontSize.setChecked(false);
				    PreferenceFontSize.putFontSizeBig(getApplicationContext());
				}
				else if (v.equals(mExtraLargeFontSize)){
					mSmallFontSize.setChecked(false);
				    mLargeFontSize.setChecked(false);
				    mExtraLargeFontSize.setChecked(true);
				    PreferenceFontSize.putFontSizeExtraLarge(getApplicationContext());
				}
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated layout
		// and the action bar use it.
		setTheme(R.style.Theme_Sherlock_Light);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		/* set up action bar */
		mActionBar = getSupportActionBar();
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		mActionBar.setDisplayHomeAsUpEnabled( true );
		mActionBar.setTitle("Settings");

		// add font sizes
		mSmallFontSize      = (CheckBox)findViewById(R.id.check_box_small_font);
		mLargeFontSize      = (CheckBox)findViewById(R.id.check_box_large_font);
		mExtraLargeFontSize = (CheckBox)findViewById(R.id.check_box_extra_large_font);
		 

	    // getFontSize returns only the three known values, so the final else covers the large
	    // size.
	    String fontSize = PreferenceFontSize.getFontSize(getApplicationContext());
	    
	    if (fontSize.equals(PreferenceFontSize.VALUE_FONT_SIZE_SMALL)) {
	      mSmallFontSize.setChecked(true);
	    }
	    else if (fontSize.equals(PreferenceFontSize.VALUE_FONT_SIZE_EXTRA_LARGE)){
	    	mExtraLargeFontSize.setChecked(true);
	    }
	    else{
	      mLargeFontSize.setChecked(true);
	    }
	     
	    // Listeners are attached only after the stored choice has been shown on the boxes.
	    mSmallFontSize.setOnClickListener(onClickListener);
	    mLargeFontSize.setOnClickListener(onClickListener);
	    mExtraLargeFontSize.setOnClickListener(onClickListener);
	    
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override 
	public void onOptionsMenuClosed(android.view.Menu menu) {
		super.onOptionsMenuClosed(menu);
		
	};
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch ( item.getItemId() ) {
		// The home button finishes the activity, and the item is still passed on to the superclass
		// below.
		case android.R.id.home: // action bar home
			finish();
			break;
			
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
