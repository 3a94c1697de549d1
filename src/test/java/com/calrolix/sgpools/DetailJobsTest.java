/*
 * Drives the app end to end under Robolectric. Each test writes a game's JSON to the local feed,
 * starts TabFragmentActivity, opens a tab, taps a list row and builds DetailActivity from the
 * Intent that the tap recorded. The checks cover the title, which pager page is current, the prize
 * views of each game, keeping the page across recreation, the font size chosen in Settings, and an
 * Intent without readable data. Fetches run on the calling thread, so idle() is enough to finish
 * them.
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

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.sgpools.detail.DetailActivity;
import com.calrolix.sgpools.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A tapped draw opens in DetailActivity; the Settings item sets the font size. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
	/**
	 * Two 4D draws: the first fills every prize field, with ten starter and ten consolation
	 * numbers so both ends of each block can be checked; the second has only a first prize, which
	 * is all its page is checked for.
	 */
	static final String FOUR_D = "[{\"Draw Date\":\"Sun, 13 Dec 2026\",\"Draw Number\":\"5521\","
			+ "\"1st Prize\":[\"4827\"],\"2nd Prize\":[\"0391\"],\"3rd Prize\":[\"7150\"],"
			+ "\"Starter Prizes\":[\"s1\",\"s2\",\"s3\",\"s4\",\"s5\",\"s6\",\"s7\",\"s8\",\"s9\",\"s10\"],"
			+ "\"Consolation Prizes\":[\"c1\",\"c2\",\"c3\",\"c4\",\"c5\",\"c6\",\"c7\",\"c8\",\"c9\",\"c10\"]},"
			+ "{\"Draw Date\":\"Sat, 12 Dec 2026\",\"Draw Number\":\"5520\",\"1st Prize\":[\"6613\"]}]";

	TabFragmentActivity mActivity;
	ActivityController<DetailActivity> mDetail;

	@Before
	public void setUp() throws Exception {
		// Empties the feed folder so no JSON from an earlier test is served, and brings the server
		// up again if a test took it down.
		LotteryFeed.reset();
		// Each AsyncTask body runs at once on the calling thread, while its result still goes
		// through the main looper that idle() drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Starts the app on the page of that tab, with the feed serving json for it, and taps the row. */
	DetailActivity openDetail(String tab, String game, String json, int row) throws Exception {
		serve(game, json);
		// setup() runs create, start and resume, which starts the 4D fetch; idle() delivers its
		// result so the first page has rows before the tab click.
		mActivity = Robolectric.buildActivity(TabFragmentActivity.class).setup().get();
		idle();
		click(mActivity, tab);
		// The list is looked up on whichever page the pager shows after the tab click, so this one
		// method serves all three games.
		ListView list = (ListView) mActivity.getAdapter().getItem(mActivity.mPager.getCurrentItem()).getView()
				.findViewById(R.id.fourd_main_list_view);
		// Robolectric only records the Intent that the tap starts, so DetailActivity is built from
		// that Intent by hand.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		mDetail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
		return mDetail.get();
	}

	static View page(DetailActivity detail, int index) {
		// The tag is made from the pager id and the page index, so any page the pager has created
		// can be reached, not only the current one.
		return detail.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void up(Activity activity) {
		// click finds the Up button by its content description; finishing the activity is the only
		// effect checked.
		click(activity, "Navigate up");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fourDRowOpensItsDrawAndSwipes() throws Exception {
		DetailActivity detail = openDetail("4D", "4d", FOUR_D, 1);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		// Tapping row 1 of two draws opens a pager over both draws at index 1, so the detail
		// screen can swipe to the other draw.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// The title is the draw date followed, in parentheses, by the game code and the draw
		// number.
		assertEquals("Sat, 12 Dec 2026 (4D 5520)", detail.getSupportActionBar().getTitle());
		assertEquals("6613", text(page(detail, 1), R.id.first_prize));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.indicator).getVisibility());

		pager.setCurrentItem(0);
		// idle() lets the page-change handling run, so the title has changed to the newer draw
		// before it is read.
		idle();
		assertEquals("Sun, 13 Dec 2026 (4D 5521)", detail.getSupportActionBar().getTitle());
		View draw = page(detail, 0);
		assertEquals("4827 0391 7150", text(draw, R.id.first_prize) + " " + text(draw, R.id.second_prize)
				+ " " + text(draw, R.id.third_prize));
		assertEquals("s1", text(draw, R.id.starter_text_view1));
		assertEquals("s10", text(draw, R.id.starter_text_view10));
		assertEquals("c1", text(draw, R.id.consolation_text_view1));
		assertEquals("c10", text(draw, R.id.consolation_text_view10));
		up(detail);
	}

	@Test
	public void recreatedDetailKeepsItsPagesAndDraw() throws Exception {
		openDetail("4D", "4d", FOUR_D, 1);
		((ViewPager) mDetail.get().findViewById(R.id.pager)).setCurrentItem(0);
		DetailActivity detail = mDetail.recreate().get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertEquals("Sun, 13 Dec 2026 (4D 5521)", detail.getSupportActionBar().getTitle());
		assertEquals("4827", text(page(detail, 0), R.id.first_prize));
	}

	@Test
	public void totoRowOpensItsDraw() throws Exception {
		DetailActivity detail = openDetail("ToTo", "toto", "[{\"Draw Date\":\"Mon, 14 Dec 2026\","
				+ "\"Draw Number\":\"4132\",\"Ordinary Numbers\":[\"3\",\"11\",\"19\",\"27\",\"34\",\"45\"],"
				+ "\"Additional Number\":\"8\",\"Number of Group 1 Shares\":\"1\",\"Prize per Group 1 Share\":\"$1,250,000\","
				+ "\"Number of Group 6 Shares\":\"9850\",\"Prize per Group 6 Share\":\"$25\"}]", 0);
		// ToTo titles use the code TOTO; the Big Sweep test below expects BS.
		assertEquals("Mon, 14 Dec 2026 (TOTO 4132)", detail.getSupportActionBar().getTitle());
		View draw = page(detail, 0);
		assertEquals("3", text(draw, R.id.ordinary_text_view1));
		assertEquals("45", text(draw, R.id.ordinary_text_view6));
		assertEquals("8", text(draw, R.id.additional_number));
		assertEquals("1 $1,250,000", text(draw, R.id.number_group1) + " " + text(draw, R.id.prize_group1));
		assertEquals("9850 $25", text(draw, R.id.number_group6) + " " + text(draw, R.id.prize_group6));
	}

	@Test
	public void bigSweepRowListsItsPrizes() throws Exception {
		DetailActivity detail = openDetail("BigSweep", "bigsweep", "[{\"Draw Date\":\"Wed, 02 Dec 2026\","
				+ "\"Draw Number\":\"1207\",\"Prizes\":[{\"Title\":\"1st Prize\",\"Value\":\"$2,200,000\","
				+ "\"Number\":[\"4418362\"]},{\"Title\":\"Jackpot\",\"Value\":\"$5,000\","
				+ "\"Number\":[\"1063549\",\"2271806\",\"3380417\"]}]}]", 0);
		assertEquals("Wed, 02 Dec 2026 (BS 1207)", detail.getSupportActionBar().getTitle());
		ListView prizes = (ListView) page(detail, 0).findViewById(R.id.fourd_main_list_view);
		// Each prize gives a header row, with title and value joined by @, followed by rows of its
		// numbers separated by spaces.
		assertEquals(Arrays.asList("1st Prize@$2,200,000", "4418362", "Jackpot@$5,000",
				"1063549 2271806 3380417"), rows(prizes));
	}

	@Test
	public void settingsStoreTheFontSizeThatDetailsShow() throws Exception {
		mActivity = Robolectric.buildActivity(TabFragmentActivity.class).setup().get();
		click(mActivity, "Settings");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		CheckBox small = (CheckBox) settings.findViewById(R.id.check_box_small_font);
		CheckBox large = (CheckBox) settings.findViewById(R.id.check_box_large_font);
		CheckBox extraLarge = (CheckBox) settings.findViewById(R.id.check_box_extra_large_font);
		// Large is checked when no size has been chosen.
		assertEquals("false true false", small.isChecked() + " " + large.isChecked() + " " + extraLarge.isChecked());
		small.performClick();
		small.performClick();
		// Picking small leaves large and extra large unchecked, so the three boxes act as one
		// choice.
		assertEquals("true false false", small.isChecked() + " " + large.isChecked() + " " + extraLarge.isChecked());
		up(settings);

		DetailActivity detail = openDetail("4D", "4d", FOUR_D, 0);
		TextView first = (TextView) page(detail, 0).findViewById(R.id.first_prize);
		// getTextSize is in pixels; dividing by scaledDensity gives sp, so the small setting must
		// yield 18sp on the 4D first prize.
		assertEquals(18f, first.getTextSize() / detail.getResources().getDisplayMetrics().scaledDensity, 0.01f);
	}

	@Test
	public void detailWithoutReadableExtraToastsAndCloses() {
		// Only a json_type extra is set, with no draw data beside it.
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("json_type", "json_type_four_d")).setup().get();
		// Without a readable draw the activity shows this toast and finishes instead of showing an
		// empty pager.
		assertEquals("Error, please try to refresh", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
	}
}
