/*
 * Stores and reads the font-size choice as one of three string values under a single preference
 * key, through PreferencesBase. Reading falls back to the large value whenever the stored string
 * is not one of the three.
 */
package com.calrolix.sgpools.preferences;

import android.content.Context;

public class PreferenceFontSize {
	
	public static final String KEY_FONT_SIZE                   = "font_size";
	public static final String VALUE_FONT_SIZE_LARGE           = "large_font";
	public static final String VALUE_FONT_SIZE_SMALL           = "small_font";
	public static final String VALUE_FONT_SIZE_EXTRA_LARGE     = "extra_large_font";
	
	public static String getFontSize(Context ctx){
	  
		String fontSize  = PreferencesBase.getString(ctx, KEY_FONT_SIZE);
	  
		// Any string other than the three constants becomes large, so callers only ever get back
		// one of the three values.
		if( !(fontSize.equals(VALUE_FONT_SIZE_LARGE) ||
			  fontSize.equals(VALUE_FONT_SIZE_SMALL) ||
			  fontSize.equals(VALUE_FONT_SIZE_EXTRA_LARGE)))
	    {
			fontSize = VALUE_FONT_SIZE_LARGE;
	    }
	  
	    return fontSize;
	  }
	  
	public static void putFontSizeBig( Context ctx ) {
		PreferencesBase.setString(ctx, KEY_FONT_SIZE, VALUE_FONT_SIZE_LARGE);
	}
  
	public static void putFontSizeSmall( Context ctx ) {
		PreferencesBase.setString(ctx, KEY_FONT_SIZE, VALUE_FONT_SIZE_SMALL);
	}
	
	public static void putFontSizeExtraLarge( Context ctx ) {
		PreferencesBase.setString(ctx, KEY_FONT_SIZE, VALUE_FONT_SIZE_EXTRA_LARGE);
	}
  
}
