/*
 * Plays one video, read from the APK expansion zip entry named in the launching intent, on the
 * activity's video view; it loops the video and closes the screen by touch or by the arrow, as the
 * settings choose. onCreate reads the path, sets up the exit listener (after a delay when the lock
 * screen is on), then registers a surface callback. Once the surface exists, the player gets its
 * display, data source and listeners, and prepares asynchronously; playback starts in onPrepared.
 * The activity is also the MediaPlayerControl for an optional MediaController and forwards those
 * calls to the player created in the base class.
 */
package com.privolin.videoscreenactivity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.MediaController;

import com.example.tester3.R;
import com.privolin.settings.SettingsActivity;
import com.videotouchfirsttrial.logger.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoScreenActivity extends VideoScreenBaseActivity implements
		MediaController.MediaPlayerControl {

	protected MediaController mediaController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they return null.
		setContentView(R.layout.activity_video_display);
		context = this;
		videoView = findViewById(R.id.videoView);
		arrow = findViewById(R.id.fullScreenImageActivity_backButton);

		// The arrow is made visible only for the ARROW choice; its touch listener is attached
		// separately in setCloseScreenBy.
		if (SettingsActivity.getCloseItemBySelection() == SettingsActivity.CloseItemBy.ARROW) {
			arrow.setVisibility(View.VISIBLE);
		}
		// The launching intent must carry VIDEO_FULL_PATH, because getFileDescriptor uses this
		// value as the zip entry name.
		videoPath = getIntent().getExtras().getString(
				VideoScreenBaseActivity.VIDEO_FULL_PATH);
		Logger.log(Logger.LogLevel.INFO, "videp path " + videoPath);
		// This only wires the exit listeners; the player itself is prepared later, once the
		// surface is created.
		initializeVideoPlayer();	
	
		startPlayingProcess();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// paused is set in onPause, so coming back after any pause closes the screen instead of
		// resuming the video.
		if (paused) {
			returnToMainLobby();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN toggles the controller, and only after onPrepared has created one.
		if ((event.getAction() == MotionEvent.ACTION_DOWN)
				&& (mediaController != null)) {
			if (mediaController.isShowing()) {
				Logger.log(Logger.LogLevel.INFO, "now hiding controller");

				mediaController.hide();
			} else {

				mediaController.show();
			}

		}
		return super.onTouchEvent(event);
	}

	public void startPlayingProcess() {
		SurfaceHolder holder = videoView.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				player.setDisplay(holder);
				// If no descriptor is found, the calls below throw, the catch only logs the
				// exception, and nothing plays.
				try (AssetFileDescriptor afd = getFileDescriptor()) {
					player.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					afd.close();
					// The completion listener is registered before preparing, so looping is in
					// place from the first playback.
					setActionAfterCompleted();
					player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
							if (SettingsActivity.isShowMediaController()) {
								setMediaController();
							}
						}
					});
					// start happens only in onPrepared; the controller is then built there if the
					// settings enable it.
					player.prepareAsync(); // might take long! (for buffering,
											// etc)
				} catch (Exception e) {
					// TODO handle this situation
					Logger.log(Logger.LogLevel.INFO,
							"Excpetion caught in playing video");
				}

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}

		});
	}

	public void setMediaController() {
		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		mediaController.setMediaPlayer(this);
		videoView.setMediaController(mediaController);
		videoView.requestFocus();
		// show is posted to the handler, so it runs after this method has returned and the
		// controller is attached to the view.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				mediaController.setEnabled(true);
				mediaController.show();
			}
		});
	}

	public void initializeVideoPlayer() {
		checkDelaySetClickEvent();
	}

	public void onControllerHide() {
	}

	public void setActionAfterCompleted() {
		// Restarting from onCompletion replays the video endlessly until the screen closes.
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.start();
			}

		});
	}

	public void checkDelaySetClickEvent() {
		// With the lock screen on, no exit listener exists for the first 7 seconds. The task runs
		// on the executor's thread, which ends once it has run.
		if (SettingsActivity.isLockScreen()) {
			ScheduledExecutorService worker = Executors
					.newSingleThreadScheduledExecutor();
			Runnable task = new Runnable() {
				@Override
				public void run() {
					setCloseScreenBy();
				}
			};
			// time to enable act listener - 7 seconds
			worker.schedule(task, SettingsActivity.LOCK_SCREEN_PERIOD, TimeUnit.SECONDS);
			// shutdown still lets the already scheduled task run; setCloseScreenBy then runs on
			// the worker thread.
			worker.shutdown();
		} else {
			setCloseScreenBy();
		}
	}

	public void setCloseScreenBy() {
		// TOUCH puts the exit listener on the whole video view; every other choice puts it on the
		// arrow.
		if (SettingsActivity.getCloseItemBySelection() == SettingsActivity.CloseItemBy.TOUCH) {
			setOnTouchEvent();
		} else {
			setOnArrowTouch();
		}
	}

	public void setOnArrowTouch() {
		arrow.setOnTouchListener(getExitOnTouchListener());
	}

	/**
	 * Set on touch listener for exiting the video screen
	 */
	protected void setOnTouchEvent() {
		videoView.setOnTouchListener(getExitOnTouchListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log(Logger.LogLevel.DEBUG, "onDestroy");
		// After release the player cannot be used again; it is only released here.
		player.stop();
		player.release();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.log(Logger.LogLevel.DEBUG, "onStop");
		player.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log(Logger.LogLevel.DEBUG, "onPause");
		// This flag is what onResume checks to decide whether to leave.
		paused = true;
		player.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.log(Logger.LogLevel.DEBUG, "onRestart");
	}

	// //////////////////////
	// media player methods//
	// /////////////////////

	@Override
	public void start() {
		player.start();
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	public int getDuration() {
		return player.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {
		player.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Always reports 0.
		return 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		return player.getAudioSessionId();
	}

}
