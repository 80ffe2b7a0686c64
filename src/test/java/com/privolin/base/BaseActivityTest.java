/*
 * Checks the key handling that MainActivity gets from BaseActivity: back asks before leaving, and
 * menu opens settings. The hold set up in @Before is never released, so the ad chooser request
 * never runs in these tests.
 */
package com.privolin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.adslibvideotouch.MainActivity;
import com.lanvirel.AppHost;
import com.privolin.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Before
	public void holdTheAdChooserRequest() {
		AppHost.holdBackgroundTasks();
	}

	private AlertDialog pressBack(BaseActivity activity) {
		// Both the down and the up event are sent, as a real key press delivers them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The latest dialog is the one this press opened, so each call gets a fresh dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backOnTheMainScreenAsksBeforeLeaving() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// idle runs what the click posted before finishing is checked.
		AppHost.idle();
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuOpensSettings() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only the up event is sent, and it is enough to start SettingsActivity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));

		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());
	}
}
