/*
 * Drives SettingsActivity under Robolectric and checks three things. Clicks on its preference rows
 * must reach the static getters it exposes. Turning the media controller on must force close-by to
 * Arrow, and picking Touch must turn the controller off again. Its share button and share dialog
 * must start the expected intents. Each test builds a fresh activity with open(), and the share
 * test fills the shadow package manager before the activity exists, so the dialog sees the fake
 * app when it is created.
 */
package com.privolin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListView;

import com.example.tester3.R;
import com.lanvirel.AppHost;
import com.privolin.settings.SettingsActivity.CloseItemBy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Package name of the fake sharing app; the send intent the dialog starts must be pinned to
	 * it.
	 */
	private static final String TWITTER = "com.twitter.android";

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the preference list and its
	 * rows exist before a test clicks them.
	 */
	private SettingsActivity open() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	@Test
	public void theSettingsAreStoredForTheGettersAndMediaControllerAndCloseByAreCoupled() {
		SettingsActivity activity = open();
		ListView list = activity.getListView();
		// With nothing stored yet the defaults are lock screen off, media controller off and close
		// by Touch.
		assertFalse(SettingsActivity.isLockScreen());
		assertFalse(SettingsActivity.isShowMediaController());
		assertEquals(CloseItemBy.TOUCH, SettingsActivity.getCloseItemBySelection());

		// Row positions follow the preference order: 0 is the lock-screen checkbox, 1 the media
		// controller checkbox and 2 the close-by list.
		list.performItemClick(null, 0, 0);
		assertTrue(SettingsActivity.isLockScreen());

		// Turning the media controller on must also switch close-by to Arrow, both in the getter
		// and in the stored ListPreference value, which the assert below reads as "Arrow".
		list.performItemClick(null, 1, 1);
		assertTrue(SettingsActivity.isShowMediaController());
		assertEquals(CloseItemBy.ARROW, SettingsActivity.getCloseItemBySelection());
		ListPreference closeBy = (ListPreference) activity
				.findPreference(app.getString(R.string.settings_activity_close_item_by_pref));
		assertEquals("Arrow", closeBy.getValue());

		// Row 2 opens the ListPreference dialog, whose item 0 is Touch; choosing Touch must turn
		// the media controller back off and uncheck its box.
		list.performItemClick(null, 2, 2);
		AlertDialog closeByDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(closeByDialog).clickOnItem(0);
		// the pick closes the dialog through a post to its window that Robolectric does not run
		closeByDialog.dismiss();
		AppHost.idle();
		assertEquals(CloseItemBy.TOUCH, SettingsActivity.getCloseItemBySelection());
		assertFalse(SettingsActivity.isShowMediaController());
		CheckBoxPreference mediaController = (CheckBoxPreference) activity
				.findPreference(app.getString(R.string.settings_activity_media_controller_checkbox_pref));
		assertFalse(mediaController.isChecked());
	}

	@Test
	public void theShareButtonSendsTheStoreLinkThroughAChooser() {
		SettingsActivity activity = open();
		activity.findViewById(R.id.share_app_button).performClick();

		// The button's intent is a chooser, and the ACTION_SEND it wraps in EXTRA_INTENT carries
		// the share URL string followed by "com.lanvirel" as its text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(app.getString(R.string.settings_activity_url_to_share) + "com.lanvirel",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theShareDialogListsSmsAndTheInstalledSharingAppsAndStartsThePickedOne() throws Exception {
		// Installs a fake app with a launcher activity and a second activity taking ACTION_SEND of
		// text/plain; only the second makes it a sharing app the dialog can list.
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		PackageInfo twitter = new PackageInfo();
		twitter.packageName = TWITTER;
		twitter.applicationInfo = new ApplicationInfo();
		twitter.applicationInfo.packageName = TWITTER;
		// nonLocalizedLabel is the text the dialog is expected to show as its item 1.
		twitter.applicationInfo.nonLocalizedLabel = "Twitter";
		packageManager.installPackage(twitter);
		ComponentName main = new ComponentName(TWITTER, TWITTER + ".Main");
		packageManager.addActivityIfNotPresent(main);
		packageManager.addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN));
		ComponentName composer = new ComponentName(TWITTER, TWITTER + ".Composer");
		packageManager.addActivityIfNotPresent(composer);
		packageManager.addIntentFilterForActivity(composer, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
		SettingsActivity activity = open();

		// The dialog is built directly and shown so its items can be read: SMS first, then the one
		// installed sharing app, and nothing else.
		AlertDialog dialog = (AlertDialog) activity.createAppShareDialog();
		dialog.show();
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals("SMS", items[0]);
		assertEquals("Twitter", items[1]);
		assertEquals(2, items.length);
		// Picking the sharing app starts an intent whose EXTRA_INTENT is a send intent pinned to
		// that package, with the same share text as the button.
		shadowOf(dialog).clickOnItem(1);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(TWITTER, share.getPackage());
		assertEquals(app.getString(R.string.settings_activity_url_to_share) + "com.lanvirel",
				share.getStringExtra(Intent.EXTRA_TEXT));

		// A second dialog checks the SMS item, which starts an sms: intent directly, with no
		// wrapper, carrying the text in the sms_body extra instead.
		dialog = (AlertDialog) activity.createAppShareDialog();
		dialog.show();
		shadowOf(dialog).clickOnItem(0);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("sms:", sms.getDataString());
		assertEquals(app.getString(R.string.settings_activity_url_to_share) + "com.lanvirel",
				sms.getStringExtra("sms_body"));
	}
}
