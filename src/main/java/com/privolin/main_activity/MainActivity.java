/*
 * Home screen: it shows a splash image, loads its helpers on a background thread, then fills rows
 * of thumbnail images that open the video screen. It also builds a toolbar of icons that launch
 * the other installed sister apps. Shaking the device swaps thumbnails in every row with an
 * animation and a sound, but only while the activity is resumed. When exactly one app is found,
 * the toolbar slides off after a delay and the thumbnail area is scaled to the container height.
 * Views are looked up and hidden first, background work then creates the managers, and only after
 * that are thumbnails and toolbar built on the UI thread.
 */
package com.privolin.main_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tester3.R;
import com.privolin.base.BaseActivity;
import com.videotouchfirsttrial.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity {

	/**
	 * Package-name substrings used by detectPrivoLinApps: a package must contain
	 * PRIVOLIN_APPS_SUBSTRING and neither of the other two.
	 */
	private static final String PRIVOLIN_LITE = "lanvirel";
	private static final String PRIVOLIN_ADS="adslibvideotouch";
	private static final String PRIVOLIN_APPS_SUBSTRING = "videotouch";
	/**
	 * Milliseconds: the wait before the toolbar starts hiding, then the length of its slide and of
	 * the screen scale.
	 */
	private static final int TOOLBAR_HIDE_DELAY = 600;
	private static final int TOOLBAR_HIDE_ANIM_DURATION = 700;
	private static final int ICON_WIDTH_DP = 100;

	private static final String AUDIO_PATH = "mix_sound";
	/**
	 * Build values that isKindleFire compares against to choose the splash image.
	 */
	private static final String K_F = "KF";
	private static final String KINDLE_FIRE = "Kindle Fire";
	private static final String AMAZON = "Amazon";

	private LinearLayout root;
	private LinearLayout toolbarRoot;
	private LinearLayout container;
	private ArrayList<String> installedSisterApps;
	private ShakeListener shakeListener;
	/**
	 * Cleared in onPause and set in onResume, so shakes are ignored while the screen is not in
	 * front.
	 */
	private boolean isShakeResponseActive = true;
	private ThumbnailsManager thumbnailsManager;
	private MediaPlayer audioMediaPlayer;
	private IconsManager iconsManager;

	protected boolean isKindleFire = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.log(Logger.LogLevel.INFO, "packagename of this : " + getPackageName());
		isKindleFire= isKindleFire();
		
		
		setContentView(R.layout.activity_main);

		initViews();
		// Grid items stay hidden behind the splash until loading ends.
		setItemsInvisible();

		// onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
		// thread, so the managers exist before thumbnails, toolbar and shake handling are wired
		// up.
		new AsyncTask<Void, Void, Void>() {

			protected void onPreExecute() {
				showSplashScreen();
				super.onPreExecute();
			};

			@Override
			protected Void doInBackground(Void... params) {
					initVariables();
				return null;
			}

			protected void onPostExecute(Void result) {
				
				initializeThumbnails();
				initializeToolbar();
				setOnShakeResponse();

				removeSplashScreen();

				setItemsVisible();

				super.onPostExecute(result);
			};

		}.execute();
	}

	protected boolean isKindleFire() {
		// True for Amazon devices whose model is exactly Kindle Fire or starts with KF.
		return (Build.MANUFACTURER.equals(AMAZON)
		         && (Build.MODEL.equals(KINDLE_FIRE)
		         || Build.MODEL.startsWith(K_F)));
	}

	@Override
	protected void onPause() {
		isShakeResponseActive = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		isShakeResponseActive = true;
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops sensor callbacks and frees the player; either may still be null if the background
		// setup had not reached it.
		if (shakeListener != null) {
			((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(shakeListener);
		}
		if (audioMediaPlayer != null) {
			audioMediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * Runs on the AsyncTask worker thread; the sort must follow detection because
	 * initializeToolbar lays out the icons in list order.
	 */
	public void initVariables() {
		
		initializeMixSoundPlayer();
		installedSisterApps = detectPrivoLinApps();
		shakeListener = new ShakeListener(this);
		thumbnailsManager = new ThumbnailsManager(this);
		iconsManager = new IconsManager(this);
		
		//sort packageNames according to icons
		iconsManager.sortPackageNamesAccordingToIcons(installedSisterApps);

	}

	/**
	 * @category INITIALIZERS -------------------------------------------------
	 */

	public void initViews() {
		root = findViewById(R.id.root_layout_main_activity);
		toolbarRoot = findViewById(R.id.mainActivity_toolbar);
		container = findViewById(R.id.container);
	}

	public void setItemsInvisible() {

		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setVisibility(View.INVISIBLE);
		}
	}

	public void setItemsVisible() {
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setVisibility(View.VISIBLE);
		}

		toolbarRoot.setVisibility(View.VISIBLE);
	}

	public void showSplashScreen() {
		if (isKindleFire){
			Logger.log(Logger.LogLevel.INFO, "kindle fire");
			container.setBackgroundResource(R.drawable.kindle_splash_img_src);
		}
		else container.setBackgroundResource(R.drawable.splash_img_src);
	}

	public void removeSplashScreen() {
		container.setBackgroundColor(getResources().getColor(	R.color.main_activity_gridview_background_color));
	}

	public void initializeMixSoundPlayer() {
		// Looks up the raw resource by name at run time; if the player cannot be created,
		// audioMediaPlayer is left null, which playSoundWhenMixing checks.
		int resID = getResources().getIdentifier(AUDIO_PATH, "raw",	getPackageName());
		try {
			audioMediaPlayer = MediaPlayer.create(this, resID);

		} catch (Exception e) {
			Logger.log(Logger.LogLevel.INFO, "audio file was not found");
		}
	}

	/**
	 * @category TOOLBAR -------------------------------------------------
	 */
	public void hideToolbar() {
		// Created on the UI thread in onPostExecute, so the delayed slide also runs on the UI
		// thread.
		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			public void run() {
				slideToolbarDown();
			}
		}, TOOLBAR_HIDE_DELAY);
	}

	/**
	 * Returns half of the free width per gap, applied to both sides of each icon. Example: a
	 * screen 1080 px wide with 3 icons of 200 px each gives (1080 - 600) / 4 / 2 = 60 px.
	 */
	protected int getPaddingBetweenIcons(int numOfCategories){
		Display display = getWindowManager().getDefaultDisplay(); 

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		float width = metrics.widthPixels;
		int iconsWidth = dpToPx(ICON_WIDTH_DP)*numOfCategories;
		int padding;
		Logger.log(Logger.LogLevel.INFO, "updated icons");

		padding = Math.round((width - (iconsWidth))/(numOfCategories+1)/2); //divide by 2 , from both sides of icon
		
		
		return padding;

	}
	
	/**
	 * Example: with an xdpi of 240, 100 dp becomes round(100 * 240 / 160) = 150 px.
	 */
	public int dpToPx(int dp){
		
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

		// convert dp to pixels using the horizontal physical dpi of the screen
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	} 


	public void initializeToolbar() {
		
		// Icons are added to the first child of the toolbar root, not to the root itself.
		LinearLayout toolbar = (LinearLayout) toolbarRoot.getChildAt(0);

		
		// With exactly one package found, no icons are built and the toolbar is hidden after
		// TOOLBAR_HIDE_DELAY.
		if (installedSisterApps.size() == 1) {
			hideToolbar();
		}
		else {

			int padding= getPaddingBetweenIcons(installedSisterApps.size());


			for (int i = 0; i < installedSisterApps.size(); i++) {

				final String packageName = installedSisterApps.get(i);

				LayoutInflater inflater = (LayoutInflater) 
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				FrameLayout inflatedView = (FrameLayout) inflater.inflate(	R.layout.toolbar_icon, null);
				inflatedView.setPadding(padding,0, padding,0);


				

				final ImageView iconView = inflatedView.findViewById(R.id.toolbarIcon);



				String iconName = iconsManager.getCategoryNamePerPackage(packageName);


				iconView.setContentDescription(iconName);

				//set icons

				final int iconToAdd=  iconsManager.getDrawablePath(packageName);

				final int blurredIconToAdd= iconsManager.getBlurredDrawablePath(packageName);

				iconView.setImageResource(iconToAdd);
				iconView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Consuming ACTION_DOWN lets the view receive the matching ACTION_UP. Down
						// shows the blurred icon; up restores the normal icon and launches the
						// app.
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							iconView.setImageResource(blurredIconToAdd);
							return true;



						case MotionEvent.ACTION_UP:
							iconView.setImageResource(iconToAdd);
							launchMatchingApplication(packageName);
							return true;

						}
						return false;
					}
				});

				// Views whose drawable id is not positive are built but never added to the
				// toolbar.
				if (iconToAdd > 0) {
					
					toolbar.addView(inflatedView);
				}
			}
		}
	}

	/**
	 * @category THUMBNAILS -------------------------------------------------
	 */

	public void initializeThumbnails() {
		// Row i of root gets its thumbnails from ThumbnailsManager by row index, so the row order
		// in the layout decides which thumbnails appear where.
		for (int i = 0; i < root.getChildCount(); i++) {
			fillRow((LinearLayout) root.getChildAt(i), i);
		}
	}

	public void fillRow(final LinearLayout row, final int rowIndx) {

		int rowSize = row.getChildCount();

		ArrayList<Bitmap> rowThumbnails = thumbnailsManager.getThumbnailsPerRow(rowIndx, rowSize);

		for (int i = 0; i < row.getChildCount(); i++) {
			final ImageView img = (ImageView) row.getChildAt(i);
			img.setImageBitmap(rowThumbnails.get(i));
			// Maps the column back into the manager's full thumbnail list, so a click opens the
			// matching video.
			final int indxInThumbArray = thumbnailsManager
					.getIndexBasedOnRowIndex(rowIndx, rowSize, i);

			final String thumbnailFileName = thumbnailsManager.getThumbnails().get(indxInThumbArray);

			img.setContentDescription(getItemDescription(thumbnailFileName));

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startVideoScreenActivity(thumbnailFileName);
				}
			});
		}
	}

	public String getItemDescription(String thumbnailFileName){
		return thumbnailFileName;
	}

	public void launchMatchingApplication(String packageName) {


		// Tapping this app's own icon does nothing; otherwise this activity finishes before the
		// other app's launch intent is started.
		if (!packageName.equals(this.getPackageName()))
		{



			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
			finish();
			startActivity(launchIntent);
		}

	}



	public void setOnShakeResponse() {
		shakeListener
		.setOnShakeListener(new ShakeListener.OnShakeListener() {

			@Override
			public void onShake() {
				// The flag is checked when a shake arrives rather than by unregistering, so the
				// listener stays registered until onDestroy.
				if (isShakeResponseActive)
					mixThumbnailsWithAnimation();
			}
		});
	}

	/**
	 * @category MIX THUMBNAILS ---------------------------------------------------
	 */

	public void mixThumbnailsWithAnimation() {
		
		playSoundWhenMixing();

		for (int i = 0; i < root.getChildCount(); i++) {
			mixRowThumbnailsWithAnimation((LinearLayout) root.getChildAt(i));
		}

		// Row 0 is mixed a second time after the loop, so it gets two rounds of swaps per shake.
		mixRowThumbnailsWithAnimation((LinearLayout) root.getChildAt(0));
	}

	protected void playSoundWhenMixing(){

		// the player stays null when the mix sound could not be loaded
		if (audioMediaPlayer != null) {
			audioMediaPlayer.start();
		}

	}

	protected void mixRowThumbnailsWithAnimation(LinearLayout row) {

		SwapAnimator swapAnimator = new SwapAnimator(row);

		int rowChildCount = row.getChildCount();

		Random rdmGen = new Random();
		// Rows are expected to have at least four children, so the four positions are distinct
		// valid indices. Example with 5 children: random picks 0 and 2 give position3 = 1 and
		// position4 = 3.
		int swapPosition1 = rdmGen.nextInt(rowChildCount);
		int swapPosition2 = rdmGen.nextInt(rowChildCount);

		// pick two different random numbers
		while (swapPosition1 == swapPosition2) {
			swapPosition2 = rdmGen.nextInt(rowChildCount);
		}

		// find 2 more different positions, that are not equal to swapPositions1,2,
		// and fill in swapPosition 3,4
		int swapPosition3 = 0;
		int swapPosition4 = 0;

		while (swapPosition3 == swapPosition1 || swapPosition3 == swapPosition2) {
			swapPosition3++;
		}

		while (swapPosition4 == swapPosition1 || swapPosition4 == swapPosition2
				|| swapPosition4 == swapPosition3) {
			swapPosition4++;
		}

		// perform swap according to found indexes
		swapAnimator.swapAnimation(swapPosition3, swapPosition4);
		swapAnimator.swapAnimation(swapPosition1, swapPosition2);

	}

	protected ArrayList<String> detectPrivoLinApps() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		ArrayList<String> result = new ArrayList<String>();

		// Matches every launcher activity, so a package with several launcher entries is added
		// once per entry.
		List<ResolveInfo> pkgAppsList = getPackageManager()
				.queryIntentActivities(mainIntent, 0);

		for (ResolveInfo resolveInfo : pkgAppsList) {
			String packageName = resolveInfo.activityInfo.packageName;
			
			if (packageName.contains(PRIVOLIN_APPS_SUBSTRING)
					&& packageName.contains(PRIVOLIN_LITE)==false
					&& !packageName.contains(PRIVOLIN_ADS)) {
				result.add(packageName);
				Logger.log(Logger.LogLevel.INFO, "Found sister app : "+ packageName);
				
			}
				
		}

		return result;
	}

	public void slideToolbarDown() {


		Animation.AnimationListener l = new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		};

		// Moves the toolbar down by its own height; fillAfter keeps it there once the slide ends.
		TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, toolbarRoot.getHeight());

		anim.setAnimationListener(l);
		anim.setDuration(TOOLBAR_HIDE_ANIM_DURATION);
		anim.setInterpolator(new AccelerateInterpolator(1));
		anim.setFillAfter(true);
		toolbarRoot.startAnimation(anim);

		// Runs alongside the slide. When it ends, the scale is cleared and the toolbar is set to
		// GONE, so the layout takes back the toolbar's space instead of keeping the scaled look.
		ScaleAnimation sanim = getScreenScaleAnimation();
		sanim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				root.clearAnimation();
				toolbarRoot.setVisibility(View.GONE);

			}
		});
		root.startAnimation(sanim);

	}

	public ScaleAnimation getScreenScaleAnimation() {

		// Must run after layout so the heights are non-zero. Example: a 900 px container and a
		// 1000 px root give a vertical factor of 0.9, pivoting on the top edge so the bottom
		// rises.
		float containerHeight = container.getHeight();
		float linearHeight = root.getHeight();
		float newHeight = containerHeight / linearHeight;

		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, newHeight, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		scaleAnimation.setDuration(TOOLBAR_HIDE_ANIM_DURATION);

		scaleAnimation.setFillEnabled(true);
		scaleAnimation.setFillAfter(true);

		return scaleAnimation;
	}

}
