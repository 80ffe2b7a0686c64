/*
 * Receives the downloader's alarm broadcast and hands it to the expansion-file downloader library,
 * which starts DownloaderService only when a download is still required; a missing package name is
 * just printed.
 */
package com.privolin.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class AlarmReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		

		try {
			DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, DownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}
