/*
 * Shared base for the video screens: it creates the handler and MediaPlayer, routes the volume
 * keys to the music stream, opens the video entry from the APK expansion zip, and provides the
 * exit behaviour. For 700 ms after creation, the exit touch listener ignores touches. Back and the
 * exit touch both finish with a slide-out animation, while the menu key finishes and opens
 * settings. Subclasses must set videoPath before getFileDescriptor is called.
 */
package com.privolin.videoscreenactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.tester3.R;
import com.privolin.main_activity.App;
import com.privolin.settings.SettingsActivity;
import com.videotouchfirsttrial.logger.Logger;

import java.io.IOException;

import src.com.android.vending.expansion.zipfile.APKExpansionSupport;
import src.com.android.vending.expansion.zipfile.ZipResourceFile;

public class VideoScreenBaseActivity extends Activity {

	protected Context context;

	public static final String VIDEO_FULL_PATH = "videoFullPath";

	protected VideoView videoView;

	protected Handler _handler;

	protected String videoPath;

	protected boolean paused = false;

	protected ImageView arrow;

	/**
	 * This stays true until SCREEN_INITIAL_FREEZE ms after onCreate, which blocks accidental exits
	 * right after launch.
	 */
	protected boolean isOnScreenFreeze = true;

	protected static final int SCREEN_INITIAL_FREEZE = 700;

	protected MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		_handler = new Handler();

		// The player is created here, so a subclass's onCreate can use it right after calling
		// super.
		player = new MediaPlayer();

		freezeScreenOnLaunch();

	}

	protected void freezeScreenOnLaunch() {
		// This must come after _handler is created; the runnable clears the freeze on the main
		// thread after 700 ms.
		_handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				isOnScreenFreeze = false;

			}
		}, SCREEN_INITIAL_FREEZE);
	}

	/**
	 * @return file descriptor of the video inside the expansion file matching the version code
	 */
	protected AssetFileDescriptor getFileDescriptor() {
		AssetFileDescriptor afd = null;
		// The same version code is passed as both the main and the patch expansion version.
		int versionCode = App.global().getVersionCode();
		try {
			ZipResourceFile expansionFile = APKExpansionSupport
					.getAPKExpansionZipFile(this, versionCode, versionCode);
			if (expansionFile != null) {
				Logger.log(Logger.LogLevel.INFO, "expansion file is not null");
				// videoPath is the entry name inside the zip. Without an expansion file, or if an
				// IOException occurs, null is returned.
				afd = expansionFile.getAssetFileDescriptor(videoPath);
			}
		} catch (IOException e) {
			Logger.log(Logger.LogLevel.INFO,
					"exception caught in getting file descriptor");
		}
		return afd;
	}

	/**
	 * Get on touch listener used for exiting the video screen activity
	 * 
	 * @return on touch listener that leads to exiting the activity
	 */
	protected View.OnTouchListener getExitOnTouchListener() {
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Touches during the freeze are still consumed by returning true, but they are
				// ignored.
				if (!isOnScreenFreeze) {
					returnToMainLobby();
				}
				return true;
			}
		};
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = true;

		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				// finish comes first, so the video screen is not left beneath the settings screen.
				finish();
				startActivity(new Intent(this, SettingsActivity.class));
				break;
			case KeyEvent.KEYCODE_BACK: {
				Logger.log(Logger.LogLevel.INFO,
						"pressed back - going back wtih animation");
				returnToMainLobby();
				break;
			}
			default:
				// Keys other than menu and back keep the default handling.
				consumed = super.onKeyUp(keyCode, event);
			}
		} else {
			consumed = super.onKeyUp(keyCode, event);
		}
		return consumed;
	}

	public void returnToMainLobby() {
		finish();
		// Calling this right after finish applies the slide-out animation to this screen's exit.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

}
