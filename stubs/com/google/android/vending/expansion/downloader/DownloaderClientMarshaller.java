/*
 * Stand-in for Google's APK-expansion downloader library (no registry here serves it): the
 * members this app calls, written from its callers. Google Play delivers the expansion file.
 */
package com.google.android.vending.expansion.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import java.io.File;

public class DownloaderClientMarshaller {

	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int DOWNLOAD_REQUIRED = 2;

	/** broadcast by the download service, within the app, each time its state changes */
	public static final String ACTION_DOWNLOAD_STATE = "com.google.android.vending.expansion.downloader.STATE";
	public static final String EXTRA_STATE = "state";
	public static final String EXTRA_NOTIFICATION_CLIENT = "notificationClient";

	/**
	 * Looks for the main expansion file of the app's versionCode in its OBB folder. When it is
	 * there nothing is started; otherwise serviceClass is started to fetch it.
	 */
	public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
			Class<?> serviceClass) throws PackageManager.NameNotFoundException {
		String packageName = context.getPackageName();
		int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		// Only whether the main file exists is checked here; the library also checks the file's
		// expected size and its download database.
		File mainFile = new File(context.getObbDir(), "main." + versionCode + "." + packageName + ".obb");
		if (mainFile.isFile()) {
			return NO_DOWNLOAD_REQUIRED;
		}
		Intent serviceIntent = new Intent(context, serviceClass);
		serviceIntent.putExtra(EXTRA_NOTIFICATION_CLIENT, notificationClient);
		context.startService(serviceIntent);
		return DOWNLOAD_REQUIRED;
	}

	/** A connection that hands the download service's state changes to client while connected. */
	public static IStub CreateStub(final IDownloaderClient client) {
		return new IStub() {
			private final BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					client.onDownloadStateChanged(intent.getIntExtra(EXTRA_STATE, 0));
				}
			};

			@Override
			public void connect(Context context) {
				// State changes arrive through an in-app broadcast here, whereas the library's
				// stub binds to the service and receives them through a Messenger.
				context.registerReceiver(receiver, new IntentFilter(ACTION_DOWNLOAD_STATE),
						Context.RECEIVER_NOT_EXPORTED);
			}

			@Override
			public void disconnect(Context context) {
				context.unregisterReceiver(receiver);
			}
		};
	}
}
