/*
 * Starts TabFragmentActivity against an empty local feed and checks that the action bar has
 * exactly three tabs, in the order 4D, ToTo, BigSweep. It also checks that each of those labels
 * and the Settings and Refresh items is found exactly once on the screen, by text or content
 * description.
 */
package com.calrolix.sgpools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** The launcher screen has the three tabs and the Settings and Refresh items. */
	@Test
	public void launcherShowsTabsAndActionItems() throws Exception {
		// reset brings the feed up and sets lottery.server before the activity starts its first
		// fetch.
		LotteryFeed.reset();
		TabFragmentActivity activity = Robolectric.buildActivity(TabFragmentActivity.class).setup().get();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("4D", bar.getTabAt(0).getText());
		assertEquals("ToTo", bar.getTabAt(1).getText());
		assertEquals("BigSweep", bar.getTabAt(2).getText());
		View decor = activity.getWindow().getDecorView();
		for (String shown : new String[] {"4D", "ToTo", "BigSweep", "Settings", "Refresh"}) {
			ArrayList<View> views = new ArrayList<View>();
			decor.findViewsWithText(views, shown, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
			assertEquals(shown, 1, views.size());
		}
	}
}
