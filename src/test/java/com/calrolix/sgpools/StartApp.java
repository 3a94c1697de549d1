/*
 * Runs the app once on the host as a Robolectric test, against a local HTTP server that serves the
 * JSON files of a folder, and reports what the first screen shows: the last toast and the 4D rows
 * on stdout, and a PNG of the screen. The fetch goes over a real socket here, so the test polls
 * the main looper instead of making the executor synchronous.
 */
package com.calrolix.sgpools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calrolix.sgpools.stubs.LotteryFeedStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: mvn test -Dtest=StartApp [-Dfeed.dir=folder]. Serves the folder (default: the
 * sample in stubs/) through the results-feed stand-in, opens TabFragmentActivity as the launcher
 * does, waits for the 4D fetch, prints the rows that the list shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		File folder = new File(System.getProperty("feed.dir", "stubs/sample"));
		// Port 0 lets the server take any free port; lottery.server must be set before the
		// activity is built, since it is read from there.
		LotteryFeedStub feed = new LotteryFeedStub(folder, 0);
		System.setProperty("lottery.server", feed.getBaseAddress());
		System.out.println("Results feed: " + feed.getBaseAddress() + " serving " + folder.getAbsolutePath());

		TabFragmentActivity activity = Robolectric.buildActivity(TabFragmentActivity.class).setup().get();
		Dialog spinner = ShadowDialog.getLatestDialog();
		// Polls up to 200 times at 50 ms, about ten seconds, for the spinner to close; on timeout
		// it goes on and reports whatever is shown.
		for (int i = 0; i < 200 && spinner.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

		ListView list = (ListView) activity.getAdapter().getFourDfragmentTab().getView()
				.findViewById(R.id.fourd_main_list_view);
		System.out.println("4D rows:");
		for (String row : LotteryFeed.rows(list)) {
			System.out.println("  " + row);
		}

		View screen = activity.getWindow().getDecorView();
		// 360dp by 640dp at xhdpi, two pixels per dp, gives a decor view of at most 720 by 1280
		// pixels; NATIVE graphics mode makes draw fill in real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream("target/start.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture of the screen: target/start.png");
		// Stopping the server frees its port.
		feed.stop();
	}
}
