/*
 * Checks the main screen's fetch cycle for each game. On start, or when a tab is first opened, a
 * loading spinner shows, the game's JSON is fetched from the local feed, the page's list fills, a
 * toast reports the update and the draws are stored. Refresh fetches the shown page again, the
 * spinner's cancel button stops a fetch that has not yet run, failures toast a message and keep
 * the rows, and a start without a feed shows the stored draws.
 */
package com.calrolix.sgpools;

import static com.calrolix.sgpools.LotteryFeed.click;
import static com.calrolix.sgpools.LotteryFeed.idle;
import static com.calrolix.sgpools.LotteryFeed.rows;
import static com.calrolix.sgpools.LotteryFeed.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Toast;

import com.calrolix.sgpools.fourd.FourDObj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three pages fetch from the results feed, store and show the draws. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
	/**
	 * Two draws with only a date and a number; each row shows the date.
	 */
	static final String FOUR_D = "[{\"Draw Date\":\"Sun, 13 Dec 2026\",\"Draw Number\":\"5521\"},"
			+ "{\"Draw Date\":\"Sat, 12 Dec 2026\",\"Draw Number\":\"5520\"}]";
	static final String NETWORK_ERROR = "Network connection error, please check your Wifi or 3G connection";

	ActivityController<TabFragmentActivity> mController;
	TabFragmentActivity mActivity;

	@Before
	public void setUp() throws Exception {
		LotteryFeed.reset();
		// Each fetch runs at once; its onPostExecute waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	void start() {
		mController = Robolectric.buildActivity(TabFragmentActivity.class).setup();
		mActivity = mController.get();
	}

	/**
	 * Page 0 is 4D, 1 is ToTo and 2 is BigSweep, in the order of the tabs.
	 */
	ListView list(int page) {
		return (ListView) mActivity.getAdapter().getItem(page).getView().findViewById(R.id.fourd_main_list_view);
	}

	static CharSequence spinnerMessage() {
		return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage();
	}

	@Test
	public void fourDPageFetchesStoresAndShowsTheDraws() throws Exception {
		serve("4d", FOUR_D);
		start();
		// The spinner is already up when setup returns, because the fetch's result waits in the
		// main looper until idle().
		assertEquals("Loading 4D data...", spinnerMessage());
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("Sun, 13 Dec 2026", "Sat, 12 Dec 2026"), rows(list(0)));
		assertEquals("4D data updated...", ShadowToast.getTextOfLatestToast());
		// A fresh InternalStorageManagement reads back what the fetch saved, in feed order.
		ArrayList<FourDObj> stored = new InternalStorageManagement(mActivity).loadFourDData();
		assertEquals("5520", stored.get(1).getDrawNumber());
	}

	@Test
	public void totoTabFetchesOnlyTheFirstTime() throws Exception {
		serve("toto", "[{\"Draw Date\":\"Mon, 14 Dec 2026\"}]");
		start();
		idle();
		click(mActivity, "ToTo");
		assertEquals("Loading Toto data...", spinnerMessage());
		idle();
		assertEquals(Arrays.asList("Mon, 14 Dec 2026"), rows(list(1)));
		assertEquals("Toto data updated...", ShadowToast.getTextOfLatestToast());
		// The toast count must stay the same after going back to ToTo, so a tab that already has
		// data does not fetch again.
		int toasts = ShadowToast.shownToastCount();
		click(mActivity, "4D");
		click(mActivity, "ToTo");
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void bigSweepTabFetchesAndShowsTheDraws() throws Exception {
		serve("bigsweep", "[{\"Draw Date\":\"Wed, 02 Dec 2026\",\"Prizes\":[]}]");
		start();
		idle();
		click(mActivity, "BigSweep");
		assertEquals("Loading Big Sweep data...", spinnerMessage());
		idle();
		assertEquals(Arrays.asList("Wed, 02 Dec 2026"), rows(list(2)));
		assertEquals("Big Sweep data updated...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refreshFetchesTheShownPageAndCancelStopsIt() throws Exception {
		serve("toto", "[{\"Draw Date\":\"Mon, 14 Dec 2026\"}]");
		start();
		idle();
		click(mActivity, "ToTo");
		idle();
		// A newer draw ahead of the old one shows that Refresh takes what the feed serves now.
		serve("toto", "[{\"Draw Date\":\"Thu, 17 Dec 2026\"},{\"Draw Date\":\"Mon, 14 Dec 2026\"}]");
		click(mActivity, "Refresh");
		assertEquals("Loading Toto data...", spinnerMessage());
		idle();
		assertEquals(Arrays.asList("Thu, 17 Dec 2026", "Mon, 14 Dec 2026"), rows(list(1)));

		// Cancel before the fetch runs: it never runs, and the rows and toasts stay as they are.
		List<Runnable> queued = new ArrayList<Runnable>();
		// Queues the fetch instead of running it, so the cancel click can come first.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		serve("toto", "[]");
		int toasts = ShadowToast.shownToastCount();
		click(mActivity, "Refresh");
		ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
		spinner.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The cancelled fetch runs only now, and it must change neither the rows nor the toasts.
		queued.get(0).run();
		idle();
		assertFalse(spinner.isShowing());
		assertEquals(2, rows(list(1)).size());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void fetchErrorsToastAndKeepTheRows() throws Exception {
		serve("4d", FOUR_D);
		start();
		idle();
		// With the folder empty the feed answers 404, and that non-200 status gives the network
		// error in a long toast.
		LotteryFeed.reset();
		click(mActivity, "Refresh");
		idle();
		assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		// A JSON object where a list is expected fails to parse, and the toast starts with
		// "Exception: ".
		serve("4d", "{\"Draw Date\":\"not a list\"}");
		click(mActivity, "Refresh");
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception: "));

		// With the server stopped the connection itself fails, and the same text then comes in a
		// short toast.
		LotteryFeed.down();
		click(mActivity, "Refresh");
		idle();
		assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		assertEquals(2, rows(list(0)).size());
	}

	@Test
	public void offlineStartShowsTheStoredDraws() throws Exception {
		serve("4d", FOUR_D);
		start();
		idle();
		// Destroying the first activity makes the second start read what was stored.
		mController.pause().stop().destroy();
		LotteryFeed.down();
		start();
		// The stored rows are checked before idle(), so they are on screen before the failed fetch
		// reports.
		assertEquals(Arrays.asList("Sun, 13 Dec 2026", "Sat, 12 Dec 2026"), rows(list(0)));
		idle();
		assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
	}
}
