package com.calrolix.sgpools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.sgpools.stubs.LotteryFeedStub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests' results feed: one stand-in for the whole run, since Constants reads lottery.server
 * once. Each test gives it its own data, and can take it down and up again on the same port.
 */
final class LotteryFeed {
	static final File FOLDER = new File(System.getProperty("java.io.tmpdir"), "lottery-feed-" + System.nanoTime());
	static LotteryFeedStub sStub;
	static int sPort;

	/**
	 * Empties the folder and brings the feed up, on the port of its first start, where it is
	 * not up. Call it before the app starts.
	 */
	static void reset() throws Exception {
		FOLDER.mkdirs();
		for (File file : FOLDER.listFiles()) {
			file.delete();
		}
		if (sStub == null) {
			sStub = new LotteryFeedStub(FOLDER, sPort);
			sPort = Integer.parseInt(sStub.getBaseAddress().replaceAll(".*:", ""));
			System.setProperty("lottery.server", sStub.getBaseAddress());
		}
	}

	/** game is 4d, toto or bigsweep. */
	static void serve(String game, String json) throws Exception {
		Files.write(new File(FOLDER, game + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	static void down() {
		sStub.stop();
		sStub = null;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the view of the action bar, or of the screen, that shows text. */
	static void click(Activity activity, String text) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, text,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		if (views.isEmpty()) {
			throw new AssertionError("nothing shows " + text);
		}
		View view = views.get(0);
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idle();
	}

	/** The text of each row that the list shows. */
	static List<String> rows(ListView list) {
		return rows(list.getAdapter(), list);
	}

	/** The text of each row that the adapter makes for parent. */
	static List<String> rows(Adapter adapter, ViewGroup parent) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(shown(adapter.getView(i, null, parent)));
		}
		return rows;
	}

	/** The text of a view, or of each TextView in it, joined by spaces. */
	static String shown(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			texts.add(shown(((ViewGroup) view).getChildAt(i)));
		}
		return String.join(" ", texts);
	}
}
