/*
 * Runs DownloaderActivity from the manifest's launch intent and checks three outcomes. When the
 * expansion file exists, the activity forwards to the main screen. When the file is missing, a
 * DownloaderService is started and ends unlicensed. AlarmReciever restarts the service only while
 * the file is missing.
 */
package com.privolin.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.tester3.R;
import com.lanvirel.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloaderActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ActivityController<DownloaderActivity> launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent must name DownloaderActivity, so a changed launcher entry fails here
		// first.
		assertEquals(DownloaderActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(DownloaderActivity.class, launcher).setup();
	}

	@Test
	public void withExpansionFileTheLauncherOpensTheAdsMainScreen() throws Exception {
		AppHost.mountStorage(app);
		AppHost.writeExpansionFile(app, "main", "cat1.mp4", "video");

		DownloaderActivity activity = launch().get();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(com.example.adslibvideotouch.MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// No service start was requested, because the file was found.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void withoutExpansionFileTheDownloadIsRefusedAsUnlicensed() {
		AppHost.mountStorage(app);
		DownloaderActivity activity = launch().get();

		Intent serviceIntent = shadowOf(app).getNextStartedService();
		assertEquals(DownloaderService.class.getName(), serviceIntent.getComponent().getClassName());
		// The started intent is run by hand with flags 0 and start id 1, and the 100 ms of looper
		// time lets its state reach the activity's status text.
		DownloaderService service = Robolectric.buildService(DownloaderService.class, serviceIntent).create()
				.startCommand(0, 1).get();
		AppHost.runLooper(100);

		TextView status = activity.findViewById(R.id.statusText);
		assertEquals(app.getString(R.string.state_failed_unlicensed), status.getText().toString());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void theAlarmRestartsTheDownloadOnlyWhileTheFileIsMissing() throws Exception {
		AppHost.mountStorage(app);
		Intent alarm = new Intent(app, AlarmReciever.class);

		app.sendBroadcast(alarm);
		AppHost.runLooper(100);
		// getNextStartedService takes the intent off the queue, so the later assertNull sees only
		// what the second broadcast started.
		assertEquals(DownloaderService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		// The file is written between the two broadcasts, so the same alarm meets a file that is
		// present.
		AppHost.writeExpansionFile(app, "main", "cat1.mp4", "video");
		app.sendBroadcast(alarm);
		AppHost.runLooper(100);
		assertNull(shadowOf(app).getNextStartedService());
	}
}
