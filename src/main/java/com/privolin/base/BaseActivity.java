/*
 * Base screen for this app's activities: onCreate points the hardware volume keys at the music
 * stream and builds a VideoManager. The video helpers use that manager to turn a thumbnail file
 * name into the full video path, which they pass to VideoScreenActivity with a slide transition.
 * Key-up events send Menu to the settings screen and Back to an exit dialog whose positive button
 * finishes the activity, so subclasses inherit both the navigation and the exit confirmation.
 */
package com.privolin.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.example.tester3.R;
import com.privolin.settings.SettingsActivity;
import com.privolin.videoscreenactivity.VideoManager;
import com.privolin.videoscreenactivity.VideoScreenActivity;

public class BaseActivity extends Activity {
	
	/**
	 * Created by initializeVariables during onCreate; prepareDisplayVideoActivity reads it, so a
	 * subclass overriding initializeVariables has to keep creating it.
	 */
	protected VideoManager videoManager;

	
	// set while the back key is being handled and the exit dialog is shown
	protected boolean backKeyPress = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Volume keys change media volume rather than the ringer while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		initializeVariables();
	}

	
	
	/**
	 * @category INITIALIZERS ----------------------------------------------------------------------------
	 */
	
	
	/**
	 * initialize all variables that are used in this Activity 
	 */
	public void initializeVariables(){
		videoManager= new VideoManager();
	}

	
	
	
	
	/**
	 * @category VIDEO-SCREEN ACTIVITY ----------------------------------------------------------------------------
	 */
	
	

	/**
	 * start the given activity with slide_in_bottom animation
	 * @param videoScreenIntent
	 */
	protected void startActivityWithTransition(Intent videoScreenIntent){
		startActivity(videoScreenIntent);
		// Applies to the transition just started: the new screen slides in from the bottom while
		// this one slides out at the top.
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
	}
	
	
	protected void startVideoScreenActivity(String thumbnailFileName){
		Intent videoScreenIntent = prepareDisplayVideoActivity(thumbnailFileName);
		startActivityWithTransition(videoScreenIntent);
	}
	
	
	public Intent prepareDisplayVideoActivity(String thumbnailFileName) {
		Intent videoScreenIntent= getVideoScreenIntent();
		videoScreenIntent.putExtra(VideoScreenActivity.VIDEO_FULL_PATH, videoManager.getVideoPathWithExtension(thumbnailFileName));
		
		return videoScreenIntent;
	}
	
	
	/**
	 * Protected factory used by prepareDisplayVideoActivity, so a subclass can override it to send
	 * the same extra to another screen.
	 */
	protected Intent getVideoScreenIntent(){
		return new Intent(this, VideoScreenActivity.class);
	}


	
	/**
	 * @category (EXIT DIALOG) -------------------------------------------------------
	 */
	
	
	/**
	 * create an exit dialog
	 * @return exit dialog
	 */
	public Dialog createExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		builder.setMessage(getResources().getString(R.string.exit_dialog_msg));
		builder.setPositiveButton(R.string.exit_dialog_positive,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		
		builder.setNegativeButton(R.string.exit_dialog_negative,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// no action needed
			}
		});

		return builder.create();
	}
	
	
	
	
	
	/**
	 * @category (SETTINGS) -----------------------
	 */	
	
	
	protected Intent getSettingsActivityIntent(){
		return new Intent(this, SettingsActivity.class);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isKeyPressedHandled= true;
		
		// Only key-up actions are handled here; anything else gets the default handling.
		if (event.getAction() != KeyEvent.ACTION_UP) {
			return super.onKeyUp(keyCode, event);
		}

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			startActivity(getSettingsActivityIntent());
			break;

		// Back is consumed here without calling super, so pressing it only opens the dialog; the
		// activity closes when the dialog's positive button calls finish.
		case KeyEvent.KEYCODE_BACK:
			// dialog.show() returns without waiting for the user, so the flag is already false
			// again while the dialog is on screen.
			backKeyPress= true;
			Dialog dialog = createExitDialog();
			dialog.show();
			backKeyPress= false;
			break;

		default:
			isKeyPressedHandled= false;
		}
		return isKeyPressedHandled;
	}
	
}
