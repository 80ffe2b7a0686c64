/*
 * Plays a category's promo video over a background and offers a buy button leading to a store
 * page. onCreate reads the background, video path, title, button text and both links from the
 * launching intent's extras, draws the static parts, and then registers a surface callback.
 * surfaceCreated replaces the player and loads the asset; on preparation, playback starts and
 * touch-to-exit is turned on. The buy button opens the market link and falls back to the browser
 * link when no app handles it. When playback completes, the player is released and the video view
 * hidden.
 */
package com.selvatix;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privolin.videoscreenactivity.VideoScreenBaseActivity;
import com.videotouchfirsttrial.logger.Logger;

import java.io.FileNotFoundException;

public class PromoActivity extends VideoScreenBaseActivity {
	public static final String BACKGROUND_RES_ID = "backgroundResID";
	public static final String PROMO_TITLE = "title";
	public static final String PROMO_BUTTON_TEXT = "buttonText";
	public static final String MARKET_LINK = "marketLink";

	public static final String BROWSER_LINK = "browserLink";
	/**
	 * Stays false until the player reports prepared, so touches before playback starts do not
	 * close the screen.
	 */
	protected boolean exitOnTouch = false;

	protected String marketLink;
	protected String browserLink;
	protected ImageView buyButtonImg;// the buy button
	private RelativeLayout container;// a container to format the background
	private int sdk;// store the android version to fix the background method to
					// support lower sdk's than 16
	private int backgroundResId;
	private String titleText;
	private String buttonText;
	private SurfaceHolder holder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo);
		context = this;
		videoView = findViewById(R.id.videoView1);
		// getExtras() is null for an intent without extras, so this activity must be started with
		// the extras that MainActivity's preparePromoActivity puts; a missing int key reads as 0
		// and a missing string as null.
		backgroundResId = getIntent().getExtras().getInt(BACKGROUND_RES_ID);

		videoPath = getIntent().getExtras().getString(VIDEO_FULL_PATH);
		titleText = getIntent().getExtras().getString(PROMO_TITLE);
		buttonText = getIntent().getExtras().getString(PROMO_BUTTON_TEXT);
		marketLink = getIntent().getExtras().getString(MARKET_LINK);
		browserLink = getIntent().getExtras().getString(BROWSER_LINK);

		freezeScreenOnLaunch();
		// These steps use backgroundResId, the texts and the links, so the extras must be read
		// before them.
		setBackground();
		setBuyButton();
		setActivityTexts();
		// Playback waits for the video surface. surfaceCreated builds the player that plays it.
		startPlayingProcess();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onDestroy() {
		// The base onCreate's player is still held if the surface was never created.
		if (player != null) {
			player.release();
		}
		Logger.log(Logger.LogLevel.INFO, "promo video is destroyed !");
		super.onDestroy();
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// While isOnScreenFreeze is set, even a ready player does not let a tap leave.
			if (exitOnTouch && !isOnScreenFreeze) {
				returnToMainLobby();
			}

		}
		// Every touch is consumed, whether or not it leads back to the lobby.
		return true;

	}

	public void startPlayingProcess() {
		holder = videoView.getHolder();
		Logger.log(Logger.LogLevel.INFO, "started playing process");
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.log(Logger.LogLevel.INFO, "surfaceDestroyed !");

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.log(Logger.LogLevel.INFO, "now in surface created");

				// Every surfaceCreated call releases the previous player, first the one from the
				// base onCreate, and builds a new one.
				player.release();
				player = new MediaPlayer();
				player.setDisplay(holder);
				// The descriptor's offset and length let the player read just the video's bytes;
				// try-with-resources closes it on every path.
				try (AssetFileDescriptor afd = getFileDescriptor()) {
					player.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					afd.close();
					// The completion and prepared listeners are attached before prepare() so they
					// apply to this new player.
					setActionAfterCompleted();
					player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {

							Logger.log(Logger.LogLevel.INFO, "now prepared");
							// From here on, a tap on the screen leaves the promo.
							exitOnTouch = true;

							mp.start();
						}
					});

					player.prepare();

				} catch (FileNotFoundException e) {
					// A missing video file only shows a toast; the background, texts and buy
					// button stay usable.
					Toast.makeText(context,
							"file not found , its ok , its normal",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					// Any other failure is only logged, so the screen stays up without video.
					Logger.log(Logger.LogLevel.INFO,
							"caught exception in surfaceCreated ");
				}

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});

	}

	public void setActionAfterCompleted() {
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				// The finished player is stopped, reset and released, and then the video view is
				// hidden.
				mp.stop();
				mp.reset();
				mp.release();
				videoView.setVisibility(View.GONE);
			}
		});

	}

	@SuppressLint("NewApi")
	public void setBackground() {
		container = findViewById(R.id.container_promo_activity);
		sdk = Build.VERSION.SDK_INT;
		// set background according to Android version .
		if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
			// setBackground exists only from API 16, so older versions use the deprecated
			// setBackgroundDrawable; the lint suppression covers the newer call.
			container.setBackgroundDrawable(getResources().getDrawable(
					backgroundResId));
		} else {
			container.setBackground(getResources().getDrawable(backgroundResId));
		}
	}

	private void setActivityTexts() {
		TextView buyButtonTextView = findViewById(R.id.buy_button_text);
		TextView titleTextView = findViewById(R.id.promo_activity_title);

		buyButtonTextView.setText(buttonText);
		titleTextView.setText(titleText);

	}

	protected void setBuyButton() {
		buyButtonImg = findViewById(R.id.buy_button_image);

		buyButtonImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openMarketLink();

			}
		});
	}

	protected void openMarketLink() {

		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
		// NO_HISTORY keeps the opened screen out of the back stack once the user leaves it, and
		// CLEAR_WHEN_TASK_RESET drops it when the task is reset.
		goToMarket
				.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// Reached when no app handles the market link; the browser link is tried the same way,
			// and if that also has no handler the tap only logs a warning.
			Intent goToBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink));
			goToBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			try {
				startActivity(goToBrowser);
			} catch (ActivityNotFoundException e2) { // simply ignore the request
				Logger.log(Logger.LogLevel.WARNING,
						"can't open simple url , so ignoring request");
			}
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

}
