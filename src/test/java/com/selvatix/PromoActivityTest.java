/*
 * Checks PromoActivity using the very intent the lite main screen starts for its animals promo,
 * captured in @Before after an expansion file holding promo_videos/lite-animals.mp4 is written.
 * Tests cover the background, title and button text taken from the extras. They also cover playing
 * the promo entry once a surface exists, a touch that leaves only after prepare and a launch
 * freeze, a toast for a missing video, and the buy button trying the market link, then the browser
 * link, then nothing. handle() installs fake link handlers in the shadow package manager.
 */
package com.selvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanvirel.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Filled before each test; every open() starts a new PromoActivity from this same intent.
	 */
	private Intent promoIntent;

	/** the intent the lite main screen starts for the animals promo */
	@Before
	public void tapThePromoImage() throws Exception {
		AppHost.mountStorage(app);
		AppHost.writeExpansionFile(app, "main", "promo_videos/lite-animals.mp4", "animals promo");
		AppHost.holdBackgroundTasks();
		// The promo image is tapped on a real main screen so the extras are exactly those the app
		// sends for animals.
		MainActivity main = Robolectric.buildActivity(com.example.adslibvideotouch.MainActivity.class).setup().get();
		main.findViewById(R.id.main_promo_lite).performClick();
		promoIntent = shadowOf(main).getNextStartedActivity();
	}

	private PromoActivity open() {
		return Robolectric.buildActivity(PromoActivity.class, promoIntent).setup().get();
	}

	/**
	 * Touches go to the decor view, so a touch anywhere on the screen counts.
	 */
	private static void touch(PromoActivity activity) {
		AppHost.touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN);
	}

	@Test
	public void itShowsTheCategorysPromoAndPlaysItsVideo() {
		// Records the shadow of every MediaPlayer created, since the video view may create more
		// than one.
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		PromoActivity activity = open();
		assertEquals(R.drawable.animals_promo_handset1, LiteMainActivityTest
				.shownResource(activity.findViewById(R.id.container_promo_activity).getBackground()));
		assertEquals(app.getString(R.string.video_touch_animals_title),
				((TextView) activity.findViewById(R.id.promo_activity_title)).getText().toString());
		assertEquals(promoIntent.getStringExtra(PromoActivity.PROMO_BUTTON_TEXT),
				((TextView) activity.findViewById(R.id.buy_button_text)).getText().toString());

		VideoView video = activity.findViewById(R.id.videoView1);
		// Two surface creations in a row: the last player must play the promo entry, and every
		// earlier one must have reached END. After 1100 ms the video view must be gone.
		AppHost.createSurface(video);
		AppHost.createSurface(video);
		AppHost.idle();
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertTrue(player.isReallyPlaying());
		assertEquals(DataSource.toDataSource("animals promo"), player.getDataSource());
		for (ShadowMediaPlayer earlier : players.subList(0, players.size() - 1)) {
			assertEquals(ShadowMediaPlayer.State.END, earlier.getState());
		}
		AppHost.runLooper(1100);
		assertEquals(View.GONE, video.getVisibility());
	}

	@Test
	public void aTouchLeavesOnlyOnceTheVideoIsPreparedAndTheFreezeEnded() {
		// Without a surface the video never prepares, so even a touch after 700 ms does not leave.
		PromoActivity unprepared = open();
		AppHost.runLooper(700);
		touch(unprepared);
		assertFalse(unprepared.isFinishing());

		// With a surface and a prepared video, a touch during the freeze is ignored, and one after
		// 700 ms finishes the activity.
		PromoActivity frozen = open();
		AppHost.createSurface(frozen.findViewById(R.id.videoView1));
		AppHost.idle();
		touch(frozen);
		assertFalse(frozen.isFinishing());
		AppHost.runLooper(700);
		touch(frozen);
		assertTrue(frozen.isFinishing());
	}

	@Test
	public void aVideoThatCannotBeFoundShowsAMessage() {
		// ShadowMediaPlayer throws FileNotFoundException for that data source, and the activity
		// must answer with exactly this toast.
		ShadowMediaPlayer.addException(DataSource.toDataSource("animals promo"), new FileNotFoundException());
		PromoActivity activity = open();
		AppHost.createSurface(activity.findViewById(R.id.videoView1));
		assertEquals("file not found , its ok , its normal", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Adds an activity that views default-category URIs of the given scheme, so startActivity can
	 * resolve links of that scheme.
	 */
	private void handle(String scheme) throws Exception {
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		ComponentName handler = new ComponentName("com.example." + scheme, "com.example." + scheme + ".View");
		packageManager.addActivityIfNotPresent(handler);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		packageManager.addIntentFilterForActivity(handler, filter);
	}

	/**
	 * Gives the data of the intent the buy button started, or null; the promo screen must stay
	 * open after the tap either way.
	 */
	private String buy() {
		PromoActivity activity = open();
		activity.findViewById(R.id.buy_button_image).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertFalse(activity.isFinishing());
		return started == null ? null : started.getDataString();
	}

	@Test
	public void theBuyButtonOpensTheMarketElseTheBrowserElseStays() throws Exception {
		// checkActivities makes startActivity throw ActivityNotFoundException when nothing
		// matches, so with no handlers the buy press starts nothing.
		shadowOf(app).checkActivities(true);
		assertNull(buy());

		handle("https");
		assertEquals(promoIntent.getStringExtra(PromoActivity.BROWSER_LINK), buy());

		handle("market");
		assertEquals("market://details?id=com.example.animalsvideotouch", buy());
	}
}
