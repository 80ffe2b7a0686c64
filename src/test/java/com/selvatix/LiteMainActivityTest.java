/*
 * Checks the lite main screen by building com.example.adslibvideotouch.MainActivity and holding it
 * as this package's MainActivity. The promo image and the second-row thumbnails must follow the
 * chosen category. A toolbar icon must store and switch the category when its touch is released.
 * Thumbnails must start VideoScreenActivity on a rotating video, and the promo image must start
 * PromoActivity with that category's extras. The helpers find views by child position inside the
 * toolbar and the thumbnail row, so they break if that layout changes.
 */
package com.selvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvirel.AppHost;
import com.privolin.videoscreenactivity.VideoScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The lite main screen as the app runs it: through the ads MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiteMainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can pause and resume the activity between thumbnail taps.
	 */
	private ActivityController<com.example.adslibvideotouch.MainActivity> controller;
	/**
	 * The same object as controller.get(); the assignment compiles only because the ads
	 * MainActivity is a subtype of this package's MainActivity.
	 */
	private MainActivity activity;

	@Before
	public void open() {
		AppHost.holdBackgroundTasks();
		controller = Robolectric.buildActivity(com.example.adslibvideotouch.MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Static and package-visible so PromoActivityTest can reuse it; Robolectric's shadow records
	 * the resource id a Drawable was loaded from.
	 */
	static int shownResource(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private ImageView promo() {
		return activity.findViewById(R.id.main_promo_lite);
	}

	/**
	 * Children 1 and 2 of second_row_lite are the two thumbnails tested; their content description
	 * names the drawable they show.
	 */
	private ImageView thumbnail(int child) {
		return (ImageView) ((LinearLayout) activity.findViewById(R.id.second_row_lite)).getChildAt(child);
	}

	/**
	 * The toolbar's first child is a LinearLayout of FrameLayouts, each wrapping a category icon
	 * as its first child; indexes 0 to 4 are animals, wildlife, birds, vehicles and music.
	 */
	private ImageView toolbarIcon(int index) {
		LinearLayout icons = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.mainActivity_toolbar)).getChildAt(0);
		return (ImageView) ((FrameLayout) icons.getChildAt(index)).getChildAt(0);
	}

	/**
	 * Both down and up are sent because the category switches on release, not on press.
	 */
	private void chooseCategory(int icon) {
		ImageView view = toolbarIcon(icon);
		AppHost.touch(view, MotionEvent.ACTION_DOWN);
		AppHost.touch(view, MotionEvent.ACTION_UP);
	}

	@Test
	public void itOpensOnAnimals() {
		// With no stored category the screen starts on animals: its promo drawable and the sheep
		// and cat thumbnails.
		assertEquals(R.drawable.animals_promo_handset, shownResource(promo().getDrawable()));
		assertEquals("com.lanvirel:drawable/sheep", thumbnail(1).getContentDescription());
		assertEquals("com.lanvirel:drawable/cat", thumbnail(2).getContentDescription());
		String[] categories = { "animals", "wildlife", "birds", "vehicles", "music" };
		for (int i = 0; i < categories.length; i++) {
			assertEquals(categories[i], toolbarIcon(i).getContentDescription());
		}
	}

	@Test
	public void aPressShowsTheBlurredIconAndItsReleaseSwitchesTheCategory() {
		ImageView music = toolbarIcon(4);
		Drawable icon = music.getDrawable();

		// While pressed the icon shows its blurred drawable; release must put back the very same
		// Drawable object and then store and show the music category.
		AppHost.touch(music, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.logo_musicalinstruments_blur_effect, shownResource(music.getDrawable()));
		AppHost.touch(music, MotionEvent.ACTION_UP);
		assertSame(icon, music.getDrawable());

		assertEquals("music", app.getSharedPreferences(MainActivity.class.getCanonicalName(), Context.MODE_PRIVATE)
				.getString("category", null));
		assertEquals(R.drawable.music_promo_handset, shownResource(promo().getDrawable()));
		assertEquals("com.lanvirel:drawable/trumpet", thumbnail(1).getContentDescription());
		assertEquals("com.lanvirel:drawable/accordion", thumbnail(2).getContentDescription());
	}

	/**
	 * Gives the videoFullPath extra of the VideoScreenActivity a tap started, or null when the tap
	 * started nothing.
	 */
	private String tapThumbnail(int child) {
		thumbnail(child).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started == null) {
			return null;
		}
		assertEquals(VideoScreenActivity.class.getName(), started.getComponent().getClassName());
		return started.getStringExtra("videoFullPath");
	}

	@Test
	public void aThumbnailTapOpensTheNextOfItsFourVideosOncePerResume() {
		// After 500 ms of looper time the first tap starts sheep1.mp4, and a second tap before any
		// resume starts nothing.
		AppHost.runLooper(500);
		assertEquals("sheep1.mp4", tapThumbnail(1));
		assertNull(tapThumbnail(2));

		// Each pause and resume allows one more tap, and the cat thumbnail steps through cat2,
		// cat3 and cat4, then wraps back to cat1.
		for (String expected : new String[] { "cat2.mp4", "cat3.mp4", "cat4.mp4", "cat1.mp4" }) {
			controller.pause().resume();
			AppHost.runLooper(500);
			assertEquals(expected, tapThumbnail(2));
		}
	}

	@Test
	public void thePromoImageOpensTheCategorysPromoScreen() {
		// Toolbar index 2 is birds. The promo intent must carry that category's video path and
		// background, and its title. The button text is joined to button_text_privolin by a
		// newline, and the market and browser links name its package.
		chooseCategory(2);
		promo().performClick();

		Intent promo = shadowOf(activity).getNextStartedActivity();
		assertEquals(PromoActivity.class.getName(), promo.getComponent().getClassName());
		assertEquals("promo_videos/lite-birds.mp4", promo.getStringExtra("videoFullPath"));
		assertEquals(R.drawable.birds_promo_handset1, promo.getIntExtra(PromoActivity.BACKGROUND_RES_ID, 0));
		assertEquals(app.getString(R.string.video_touch_wildbirds_title), promo.getStringExtra(PromoActivity.PROMO_TITLE));
		assertEquals(app.getString(R.string.video_touch_wildbirds_button_text) + "\n"
				+ app.getString(R.string.button_text_privolin), promo.getStringExtra(PromoActivity.PROMO_BUTTON_TEXT));
		assertEquals("market://details?id=com.example.birdsvideotouch", promo.getStringExtra(PromoActivity.MARKET_LINK));
		assertEquals(app.getString(R.string.market_link_browser) + "com.example.birdsvideotouch",
				promo.getStringExtra(PromoActivity.BROWSER_LINK));
	}
}
