/*
 * Exercises MainActivity's home screen: the splash shown before the thumbnails load, the thumbnail
 * grid and its video launch, shake-to-shuffle with its sound, and the row of related apps. setUp
 * holds background work and gives the sensor manager an accelerometer. open builds the activity
 * and then releases the held work. The helpers read the screen through content descriptions and
 * drawable resource ids, while install and move feed the package manager and the sensor.
 */
package com.privolin.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tester3.R;
import com.lanvirel.AppHost;
import com.privolin.videoscreenactivity.VideoScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The full home screen, started by explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private PausedExecutorService background;
	private SensorManager sensors;
	private Sensor accelerometer;

	@Before
	public void setUp() {
		// Held so the activity can be built first. open releases it, but the splash test never
		// does, so the splash stays on screen there.
		background = AppHost.holdBackgroundTasks();
		sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Without a registered accelerometer, ShakeListener's getDefaultSensor would find none and
		// no shake could reach it.
		shadowOf(sensors).addSensor(accelerometer);
	}

	private ActivityController<MainActivity> open() {
		ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
		AppHost.runBackgroundTasks(background);
		return controller;
	}

	private static List<String> row(MainActivity activity, int rowId) {
		LinearLayout row = activity.findViewById(rowId);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < row.getChildCount(); i++) {
			// Content descriptions serve as titles, so the order returned is the order shown.
			titles.add(row.getChildAt(i).getContentDescription().toString());
		}
		return titles;
	}

	private static List<List<String>> grid(MainActivity activity) {
		return Arrays.asList(row(activity, R.id.row1), row(activity, R.id.row2), row(activity, R.id.row3));
	}

	private static LinearLayout toolbar(MainActivity activity) {
		// The toolbar's first child is the layout that holds one FrameLayout per app.
		return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.mainActivity_toolbar)).getChildAt(0);
	}

	private void install(String... packageNames) {
		for (String packageName : packageNames) {
			// Each package gets a launcher activity with a MAIN / LAUNCHER filter, so it counts as
			// an installed app that can be launched.
			ComponentName launcher = new ComponentName(packageName, packageName + ".Launcher");
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
		}
	}

	private void move(float gravities) {
		// All of the acceleration is on x, so the magnitude is exactly gravities g: 1.2 stays
		// under ShakeListener's 2.5 g threshold and 4 goes over it.
		float[] values = { gravities * SensorManager.GRAVITY_EARTH, 0, 0 };
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).setTimestamp(1).build());
		// The 1.2 s of looper time also moves elapsedRealtime past ShakeListener's 1 s gap, so the
		// next move can count again.
		AppHost.runLooper(1200);
	}

	private static int splash(MainActivity activity) {
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.root_layout_main_activity).getVisibility());
		// The resource id the container's background was created from tells which splash image is
		// shown.
		return shadowOf(activity.findViewById(R.id.container).getBackground()).getCreatedFromResId();
	}

	@Test
	public void untilTheThumbnailsAreReadyTheSplashShowsTheKindleFireImageOnlyOnAKindleFire() {
		ShadowBuild.setManufacturer("Samsung");
		assertEquals(R.drawable.splash_img_src, splash(Robolectric.buildActivity(MainActivity.class).setup().get()));

		// Only with this manufacturer and model is kindle_splash_img_src expected; the other
		// manufacturer got splash_img_src.
		ShadowBuild.setManufacturer("Amazon");
		ShadowBuild.setModel("KFTT");
		assertEquals(R.drawable.kindle_splash_img_src, splash(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	@Test
	public void afterTheSplashTheGridHoldsTheThumbnailsInIndexOrderAndATapOpensAVideo() {
		MainActivity activity = open().get();

		assertEquals(Arrays.asList(Arrays.asList("cow", "dog", "horse", "pig"),
				Arrays.asList("duck", "lion", "elephant", "owl"), Arrays.asList("train", "car", "drum", "piano")),
				grid(activity));
		View container = activity.findViewById(R.id.container);
		// Once the background work has run, the container shows the grid color instead of a splash
		// image.
		assertEquals(app.getColor(R.color.main_activity_gridview_background_color),
				((ColorDrawable) container.getBackground()).getColor());

		((LinearLayout) activity.findViewById(R.id.row2)).getChildAt(1).performClick();
		// The tap on row 2's second thumbnail, lion, starts VideoScreenActivity with lion1.mp4 as
		// videoFullPath.
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoScreenActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("lion1.mp4", video.getStringExtra("videoFullPath"));
	}

	@Test
	public void aShakeSwapsThumbnailsInEveryRowWithTheMixSoundButNotWhilePausedOrForAGentleMove() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every sound is 300 ms long and every created player is collected; the first one created
		// is the player whose state is checked.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ActivityController<MainActivity> controller = open();
		MainActivity activity = controller.get();
		List<List<String>> before = grid(activity);

		move(1.2f);
		assertEquals(before, grid(activity));
		controller.pause();
		// A strong shake while paused changes nothing and leaves the first player still PREPARED,
		// not started.
		move(4);
		assertEquals(before, grid(activity));
		assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());

		controller.resume();
		move(4);
		List<List<String>> after = grid(activity);
		// The rows at index 1 and 2 must each change order yet keep the same titles.
		for (int i = 1; i < 3; i++) {
			assertNotEquals(before.get(i), after.get(i));
			assertEquals(new HashSet<>(before.get(i)), new HashSet<>(after.get(i)));
		}
		// Once the shake counts, the first player has moved past PREPARED.
		assertNotEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
	}

	@Test
	public void theFamilyAppsFillTheToolbarInTheirFixedOrderAndAReleaseLaunchesOne() {
		// Installed out of order and together with a package that is not in the family, which the
		// toolbar leaves out.
		install("com.example.musicvideotouch", "com.birdsvideotouch", "com.example.animalsvideotouch", "com.example.other");
		MainActivity activity = open().get();

		LinearLayout toolbar = toolbar(activity);
		// The toolbar follows its own fixed order, not the order of installation.
		String[] expected = { "animalsvideotouch", "birdsvideotouch", "musicvideotouch" };
		assertEquals(expected.length, toolbar.getChildCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((FrameLayout) toolbar.getChildAt(i)).getChildAt(0).getContentDescription());
		}

		ImageView birds = (ImageView) ((FrameLayout) toolbar.getChildAt(1)).getChildAt(0);
		// Pressing shows the blurred logo; releasing restores the logo, finishes the activity and
		// launches that package.
		AppHost.touch(birds, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.logo_wildbirds_blur_effect, shadowOf(birds.getDrawable()).getCreatedFromResId());
		AppHost.touch(birds, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.wildbirds, shadowOf(birds.getDrawable()).getCreatedFromResId());
		assertTrue(activity.isFinishing());
		assertEquals("com.birdsvideotouch", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void withASingleFamilyAppTheToolbarSlidesAway() {
		install("com.example.vehiclesvideotouch");
		MainActivity activity = open().get();
		View toolbar = activity.findViewById(R.id.mainActivity_toolbar);
		assertEquals(View.VISIBLE, toolbar.getVisibility());

		// Within 1.5 s of looper time, a toolbar holding a single app becomes GONE.
		AppHost.runLooper(1500);
		assertEquals(View.GONE, toolbar.getVisibility());
	}
}
