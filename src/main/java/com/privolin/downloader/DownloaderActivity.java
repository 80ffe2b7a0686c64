/*
 * Entry point that chooses between the main screen and the expansion-file download. onCreate asks
 * DownloaderClientMarshaller whether a download is needed. If it is not, onCreate forwards to the
 * main screen and finishes; otherwise it creates the client stub and the status screen. The stub
 * is connected in onResume and disconnected in onStop, and through it the service's state changes
 * reach onDownloadStateChanged.
 */
package com.privolin.downloader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.example.tester3.R;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IStub;
import com.privolin.main_activity.App;
import com.videotouchfirsttrial.logger.Logger;

/**
 * Launcher. Opens the app's main screen when the expansion file is present; otherwise starts the
 * download service and shows the state it reports.
 */
public class DownloaderActivity extends Activity implements IDownloaderClient {

	private IStub downloaderClientStub;
	private TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starting from DOWNLOAD_REQUIRED means a failed package lookup falls through to the
		// download screen instead of skipping it.
		int startResult = DownloaderClientMarshaller.DOWNLOAD_REQUIRED;
		try {
			// The intent the download service is handed for reopening this activity.
			Intent notifierIntent = new Intent(this, DownloaderActivity.class);
			startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this,
					notifierIntent, DownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(Logger.LogLevel.WARNING, "package not found when checking the expansion file");
		}

		if (startResult == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
			startActivity(App.global().getMainActivityIntent(this));
			finish();
			// Returning here leaves the stub null, which is why onResume and onStop check it
			// before connecting or disconnecting.
			return;
		}

		downloaderClientStub = DownloaderClientMarshaller.CreateStub(this);
		setContentView(R.layout.activity_downloader);
		statusText = findViewById(R.id.statusText);
	}

	@Override
	protected void onResume() {
		if (downloaderClientStub != null) {
			downloaderClientStub.connect(this);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (downloaderClientStub != null) {
			downloaderClientStub.disconnect(this);
		}
		super.onStop();
	}

	@Override
	public void onDownloadStateChanged(int newState) {
		// Only these two states change the text; any other state leaves the last message on
		// screen.
		switch (newState) {
		case STATE_FETCHING_URL:
			statusText.setText(R.string.state_fetching_url);
			break;
		case STATE_FAILED_UNLICENSED:
			statusText.setText(R.string.state_failed_unlicensed);
			break;
		}
	}
}
