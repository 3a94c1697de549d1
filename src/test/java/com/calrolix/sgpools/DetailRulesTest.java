/*
 * Checks, without starting any activity, the rules the detail and settings screens depend on: how
 * BigSweepListViewDetailAdapter turns prizes into rows, which Intents ExtraObjPasser refuses to
 * turn into a draw, and how PreferenceFontSize falls back to large. Every test uses the
 * Robolectric application context, whose default SharedPreferences start empty.
 */
package com.calrolix.sgpools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.calrolix.sgpools.bigsweep.BigSweepListViewDetailAdapter;
import com.calrolix.sgpools.bigsweep.BigSweepObj;
import com.calrolix.sgpools.extraobjpasser.ExtraObjPasser;
import com.calrolix.sgpools.preferences.PreferenceFontSize;
import com.calrolix.sgpools.preferences.PreferencesBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules that the detail and settings screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
	final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void bigSweepPrizesBecomeHeaderAndNumberRows() {
		BigSweepObj draw = new Gson().fromJson("{\"Prizes\":["
				+ "{\"Title\":\"1st Prize\",\"Value\":\"$2,200,000\",\"Number\":[\"4418362\"]},"
				+ "{\"Title\":\"Lucky\",\"Value\":\"$2,000\",\"Number\":[\"1\",\"2\",\"3\",\"4\"]},"
				+ "{\"Title\":\"Special\",\"Value\":\"$1,000\",\"Number\":[]},"
				+ "{\"Value\":\"$500\",\"Number\":[]}]}", BigSweepObj.class);
		BigSweepListViewDetailAdapter adapter = new BigSweepListViewDetailAdapter(mContext, draw);
		// Numbers go three to a row, and a short last row keeps three cells with the unused ones
		// empty, so four numbers give "1 2 3" and "4  ". A prize with no numbers gives only its
		// header, and a missing title leaves nothing before @.
		assertEquals(Arrays.asList("1st Prize@$2,200,000", "4418362", "Lucky@$2,000", "1 2 3", "4  ",
				"Special@$1,000", "@$500"), LotteryFeed.rows(adapter, new FrameLayout(mContext)));
	}

	@Test
	public void extraObjPasserRefusesWhatItDidNotWrite() {
		ExtraObjPasser passer = new ExtraObjPasser();
		// A type-and-index extra: the game and the position of the tapped row.
		String index = "{\"mType\":\"TOTO\",\"mIndex\":1}";
		// getExtra returns null when the data is missing, when the type is missing, when the type
		// is unknown, when the data is not a type-and-index object, and when setExtras was given a
		// value that is not a draw.
		assertNull(passer.getExtra(new Intent().putExtra(ExtraObjPasser.KEY_JSON_DATA, index)));
		assertNull(passer.getExtra(new Intent().putExtra(ExtraObjPasser.KEY_JSON_TYPE,
				ExtraObjPasser.VALUE_JSON_TYPE_TYPE_AND_INDEX)));
		assertNull(passer.getExtra(new Intent().putExtra(ExtraObjPasser.KEY_JSON_DATA, index)
				.putExtra(ExtraObjPasser.KEY_JSON_TYPE, "json_type_lottery")));
		assertNull(passer.getExtra(new Intent().putExtra(ExtraObjPasser.KEY_JSON_DATA, "[1, 2]")
				.putExtra(ExtraObjPasser.KEY_JSON_TYPE, ExtraObjPasser.VALUE_JSON_TYPE_TYPE_AND_INDEX)));
		Intent intent = new Intent();
		passer.setExtras(intent, "not a draw");
		assertNull(passer.getExtra(intent));
	}

	@Test
	public void fontSizeFallsBackToLarge() {
		// Both an empty store and a value that names no known size read as large.
		assertEquals(PreferenceFontSize.VALUE_FONT_SIZE_LARGE, PreferenceFontSize.getFontSize(mContext));
		PreferencesBase.setString(mContext, PreferenceFontSize.KEY_FONT_SIZE, "huge_font");
		assertEquals(PreferenceFontSize.VALUE_FONT_SIZE_LARGE, PreferenceFontSize.getFontSize(mContext));
		PreferenceFontSize.putFontSizeExtraLarge(mContext);
		assertEquals(PreferenceFontSize.VALUE_FONT_SIZE_EXTRA_LARGE, PreferenceFontSize.getFontSize(mContext));
	}
}
