/*
 * Starts from the manifest's launch intent and builds each activity that the intent names. It then
 * takes each new activity's next started intent until one activity starts nothing, and the last
 * activity built is the one captured. The expansion file is written first, so the launcher moves
 * on to the main screen instead of starting a download.
 */
package com.lanvirel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (see README): runs it in its host, Robolectric, from the manifest's launcher
 * activity, follows the screens it opens, lets the ad chooser and ad run for 6 s of looper time and
 * writes a PNG of the screen shown to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppHost.mountStorage(app);
		AppHost.writeExpansionFile(app, "main", "promo_videos/lite-animals.mp4", "video");

		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// Each activity is fully set up before its started intent is read; an intent that names a
		// class which is not an Activity fails at asSubclass.
		while (intent != null) {
			Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			activity = Robolectric.buildActivity(activityClass, intent).setup().get();
			intent = shadowOf(activity).getNextStartedActivity();
		}
		AppHost.runLooper(6000);

		View screen = activity.getWindow().getDecorView();
		// The decor view's size after setup sets the bitmap size, and NATIVE graphics mode makes
		// the draw produce real pixels.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder must already exist, or FileOutputStream throws.
		File out = new File("target/screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Showing " + activity.getClass().getName() + "; screen written to " + out);
	}
}
