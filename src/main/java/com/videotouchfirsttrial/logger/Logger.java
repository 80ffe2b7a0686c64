/*
 * Maps each LogLevel to the matching android.util.Log call, all under TAG.
 */
package com.videotouchfirsttrial.logger;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log under one tag.
 */
public class Logger {

	private static final String TAG = "VideoApp";

	public enum LogLevel {
		DEBUG, INFO, WARNING
	}

	public static void log(LogLevel level, String message) {
		switch (level) {
		case DEBUG:
			Log.d(TAG, message);
			break;
		case WARNING:
			Log.w(TAG, message);
			break;
		// INFO has no case of its own, so it is written here with Log.i.
		default:
			Log.i(TAG, message);
			break;
		}
	}
}
