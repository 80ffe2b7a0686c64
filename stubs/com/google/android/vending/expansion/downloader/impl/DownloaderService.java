/*
 * Stand-in for Google's APK-expansion download service (Google Play's service, not rebuilt): when
 * started it asks the licence server for the expansion file with the app's key and salt. The
 * licence server is a stand-in that always refuses, so the service reports the failed-unlicensed
 * state and stops; no download is written.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.licensing.LicenseServer;

public abstract class DownloaderService extends Service {

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding gives null here, whereas the library's service returns a binder its clients talk
		// through.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		reportState(IDownloaderClient.STATE_FETCHING_URL);
		if (!LicenseServer.isLicensed(getPackageName(), getPublicKey(), getSALT())) {
			reportState(IDownloaderClient.STATE_FAILED_UNLICENSED);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	private void reportState(int state) {
		Intent stateIntent = new Intent(DownloaderClientMarshaller.ACTION_DOWNLOAD_STATE);
		stateIntent.setPackage(getPackageName());
		stateIntent.putExtra(DownloaderClientMarshaller.EXTRA_STATE, state);
		sendBroadcast(stateIntent);
	}
}
