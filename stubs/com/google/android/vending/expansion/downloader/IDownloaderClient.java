/*
 * Stand-in for Google's APK-expansion downloader library: what a download client is told, and the
 * states that the stand-in download service reports.
 */
package com.google.android.vending.expansion.downloader;

public interface IDownloaderClient {
	int STATE_FETCHING_URL = 1;
	int STATE_FAILED_UNLICENSED = 2;

	void onDownloadStateChanged(int newState);
}
