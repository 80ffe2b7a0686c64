/*
 * Runs VideoScreenActivity under Robolectric against expansion files that AppHost writes, checking
 * several things. The videoFullPath extra must pick a zip entry, with the patch file overriding
 * main. Playback must wait for a surface and loop. The media controller, the arrow, the lock timer
 * and the keys must each behave as the stored settings say. setUp mounts storage and writes a main
 * file whose entries cat1.mp4 and dog1.mp4 hold the texts main cat and main dog. setting() writes
 * preferences, and every test calls it before open() builds the activity. Surfaces and time never
 * advance on their own here, so most checks follow an AppHost.createSurface or AppHost.runLooper.
 */
package com.privolin.videoscreenactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.example.tester3.R;
import com.lanvirel.AppHost;
import com.privolin.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws IOException {
		AppHost.mountStorage(app);
		AppHost.writeExpansionFile(app, "main", "cat1.mp4", "main cat", "dog1.mp4", "main dog");
	}

	/**
	 * Starts the activity the way the main screen does, with the entry name in the videoFullPath
	 * extra, and returns the controller so a test can pause and resume it.
	 */
	private ActivityController<VideoScreenActivity> open(String videoFullPath) {
		Intent intent = new Intent(app, VideoScreenActivity.class).putExtra("videoFullPath", videoFullPath);
		return Robolectric.buildActivity(VideoScreenActivity.class, intent).setup();
	}

	/** a setting as SettingsActivity stores it */
	private void setting(int keyRes, Object value) {
		// The key is the preference's resource string, and the file name is SettingsActivity's
		// canonical name; commit writes synchronously, so the value is there before the next
		// open().
		String key = app.getString(keyRes);
		android.content.SharedPreferences.Editor prefs = app
				.getSharedPreferences(SettingsActivity.class.getCanonicalName(), Context.MODE_PRIVATE).edit();
		// Booleans go in as checkbox settings; anything else is cast to String, so only Boolean or
		// String values may be passed.
		if (value instanceof Boolean) {
			prefs.putBoolean(key, (Boolean) value);
		} else {
			prefs.putString(key, (String) value);
		}
		prefs.commit();
	}

	private String entryBytes(String videoFullPath) throws IOException {
		// Opens a fresh activity and reads back the entry it resolved; null means the activity
		// found no entry, either because the name is absent or because the file is not a readable
		// zip.
		AssetFileDescriptor afd = open(videoFullPath).get().getFileDescriptor();
		if (afd == null) {
			return null;
		}
		// The descriptor can cover a slice of a larger file, so the read begins at getStartOffset
		// and fills getLength bytes; for these one-line entries that is a few bytes, turned back
		// into text.
		ByteBuffer bytes = ByteBuffer.allocate((int) afd.getLength());
		new FileInputStream(afd.getFileDescriptor()).getChannel().read(bytes, afd.getStartOffset());
		return new String(bytes.array(), StandardCharsets.UTF_8);
	}

	@Test
	public void theVideoPathNamesAnEntryOfTheExpansionFilesThePatchWinning() throws IOException {
		// The patch file's cat1.mp4 must win over main's, while dog1.mp4, which patch lacks, still
		// comes from main and an unknown name gives null.
		AppHost.writeExpansionFile(app, "patch", "cat1.mp4", "patch cat");

		assertEquals("patch cat", entryBytes("cat1.mp4"));
		assertEquals("main dog", entryBytes("dog1.mp4"));
		assertNull(entryBytes("cow1.mp4"));

		// writeExpansionFile with no entries gives where the main file lives; overwriting it with
		// non-zip bytes must make the lookup give null rather than throw.
		try (FileOutputStream broken = new FileOutputStream(AppHost.writeExpansionFile(app, "main"))) {
			broken.write("not a zip file".getBytes(StandardCharsets.UTF_8));
		}
		assertNull(entryBytes("dog1.mp4"));
	}

	@Test
	public void theEntryPlaysOnceTheSurfaceExistsAndRestartsAtCompletion() {
		VideoScreenActivity activity = open("dog1.mp4").get();
		// Before a surface exists the player has no data source, so loading the entry waits for
		// the surface.
		assertNull(shadowOf(activity.player).getDataSource());

		AppHost.createSurface(activity.videoView);
		// 100 ms of looper time lets prepare finish and playback start; with the controller
		// setting off, no MediaController is created at all.
		AppHost.runLooper(100);
		ShadowMediaPlayer player = shadowOf(activity.player);
		assertEquals(DataSource.toDataSource("main dog"), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertNull(activity.mediaController);

		// After 1500 ms the player is still started yet its position is under 1000 ms, which shows
		// completion started it again from the beginning.
		AppHost.runLooper(1500);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertTrue(activity.player.getCurrentPosition() < 1000);
	}

	@Test
	public void withMediaControllerOnAControllerShowsAfterPrepareAndATouchTogglesIt() {
		// Media controller on with close by Arrow, the pairing SettingsActivity keeps; the
		// controller must show after prepare, and each touch on the decor view flips it.
		setting(R.string.settings_activity_media_controller_checkbox_pref, true);
		setting(R.string.settings_activity_close_item_by_pref, "Arrow");
		VideoScreenActivity activity = open("cat1.mp4").get();
		AppHost.createSurface(activity.videoView);
		AppHost.runLooper(100);
		assertTrue(activity.mediaController.isShowing());

		View screen = activity.getWindow().getDecorView();
		AppHost.touch(screen, MotionEvent.ACTION_DOWN);
		assertFalse(activity.mediaController.isShowing());
		AppHost.touch(screen, MotionEvent.ACTION_DOWN);
		assertTrue(activity.mediaController.isShowing());
	}

	@Test
	public void byTouchATouchOnTheVideoLeavesOnceTheLaunchFreezeEnded() {
		VideoScreenActivity activity = open("cat1.mp4").get();
		// With the default Touch close the arrow stays gone, and a touch leaves only after the
		// launch freeze: one right after opening is ignored, one after 700 ms finishes.
		assertEquals(View.GONE, activity.arrow.getVisibility());

		AppHost.touch(activity.videoView, MotionEvent.ACTION_DOWN);
		assertFalse(activity.isFinishing());
		AppHost.runLooper(700);
		AppHost.touch(activity.videoView, MotionEvent.ACTION_DOWN);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void byArrowOnlyTheArrowLeaves() {
		// With Arrow the arrow appears once 700 ms have passed, touches on the video are ignored
		// and only a touch on the arrow finishes the activity.
		setting(R.string.settings_activity_close_item_by_pref, "Arrow");
		VideoScreenActivity activity = open("cat1.mp4").get();
		AppHost.runLooper(700);
		assertEquals(View.VISIBLE, activity.arrow.getVisibility());

		AppHost.touch(activity.videoView, MotionEvent.ACTION_DOWN);
		assertFalse(activity.isFinishing());
		AppHost.touch(activity.arrow, MotionEvent.ACTION_DOWN);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withLockScreenOnLeavingWorksOnlyAfterSevenSeconds() {
		setting(R.string.settings_activity_lock_screen_checkbox_pref, true);
		// Threads alive before opening, so the end of the test can check that the lock timer's
		// thread has gone.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// The lock runs on wall-clock time, not looper time: waitFor keeps touching until one
		// finishes the activity, and the elapsed real time must be at least 7000 ms.
		long opened = System.currentTimeMillis();
		VideoScreenActivity activity = open("cat1.mp4").get();
		AppHost.runLooper(1000);

		AppHost.touch(activity.videoView, MotionEvent.ACTION_DOWN);
		assertFalse(activity.isFinishing());
		assertTrue(AppHost.waitFor(() -> AppHost.touch(activity.videoView, MotionEvent.ACTION_DOWN)
				&& activity.isFinishing()));
		assertTrue(System.currentTimeMillis() - opened >= 7000);
		assertTrue("the timer's thread ends", AppHost.waitFor(() -> before.containsAll(Thread.getAllStackTraces().keySet())));
	}

	@Test
	public void backLeavesMenuOpensSettingsAndComingBackAfterAPauseLeaves() {
		VideoScreenActivity back = open("cat1.mp4").get();
		// Back on key up finishes the activity; Menu on key up finishes it too and starts
		// SettingsActivity.
		back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(back.isFinishing());

		VideoScreenActivity menu = open("cat1.mp4").get();
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertTrue(menu.isFinishing());
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// A pause followed by a resume finishes the activity, so coming back from another screen
		// leaves the video.
		ActivityController<VideoScreenActivity> paused = open("cat1.mp4");
		paused.pause().resume();
		assertTrue(paused.get().isFinishing());
	}
}
