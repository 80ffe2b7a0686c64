/*
 * Shows a category's main promo image and two thumbnails, and lets toolbar icons switch the
 * category. The chosen category is kept both in the categoryName field and in private shared
 * preferences. Each toolbar release stores the new category and redraws the images through
 * setImagesOnScreen. Tapping the main image builds an intent carrying the category's promo video
 * path, background, texts and store links, and opens PromoActivity with a slide-in transition. The
 * lockButton flag ignores further taps once one has started an activity, until 500 ms after the
 * next onResume.
 */
package com.selvatix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privolin.base.BaseActivity;
import com.videotouchfirsttrial.logger.Logger;
import com.selvatix.categories.CategoryManager;

// no splash screen

public class MainActivity extends BaseActivity {

	private static final String CATEGORY = "category";
	/**
	 * Used as the shared preferences file name, so the stored category lives in a file named after
	 * this class.
	 */
	private String CLASS = MainActivity.class.getCanonicalName();
	private CategoryManager categoryManager;
	private PromoVideosManager promoVideosManager;
	private String categoryName;
	private boolean lockButton = false; // blocks repeated clicks until released in onResume

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_main_lite);
		// Every onCreate stores ANIMALS, replacing any category saved by an earlier run.
		setCategoryName(CategoryManager.ANIMALS);
		onFinishedWithSplashScreen();
		// Both calls use categoryManager from initializeVariables; if it has not been set by now
		// they throw on null.
		setImagesOnScreen();
		setToolbarIcons();
		Logger.log(Logger.LogLevel.INFO, "updated now 2");
	}

	@Override
	protected void onResume() {

		// The no-argument Handler is bound to the calling thread's looper, here the main thread,
		// so the reset runs on the UI thread; until it runs, taps on the images are still ignored.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				lockButton = false; // default value
			}
		}, 500);

		super.onResume();
	};

	@Override
	public void initializeVariables() {
		super.initializeVariables();
		categoryManager = new CategoryManager(this);
		promoVideosManager = new PromoVideosManager();
	}

	private void setCategoryName(String category) {
		this.categoryName = category;
		SharedPreferences sp = getSharedPreferences(CLASS,
				Context.MODE_PRIVATE);
		// commit() writes synchronously, so the value is stored before the images are redrawn.
		sp.edit().putString(CATEGORY, category).commit();
	}

	private String getCategoryName() {
		SharedPreferences sp = getSharedPreferences(CLASS,
				Context.MODE_PRIVATE);
		// Falls back to ANIMALS when nothing is stored, and also overwrites the field with what it
		// read.
		categoryName = sp.getString(CATEGORY, CategoryManager.ANIMALS);
		return categoryName;
	}

	public void setImagesOnScreen() {
		setMainPromoImage();
		setThumbnailsImages();
	}

	private void setThumbnailsImages() {

		LinearLayout secondRow = findViewById(R.id.second_row_lite);
		int[] resourcesIDs = categoryManager
				.getThumbnailsResources(categoryName);
		int j = 0;
		// Fills only children 1 and 2 of the row and leaves child 0 as is; j tracks the resource
		// index, so i=1 uses resourcesIDs[0] and i=2 uses resourcesIDs[1], which means the array
		// needs at least two entries.
		for (int i = 1; i < 3; i++) {
			ImageView imageView = (ImageView) secondRow.getChildAt(i);
			imageView.setImageDrawable(getResources().getDrawable(
					resourcesIDs[j]));

			String tag = getResources().getResourceName(resourcesIDs[j]);
			imageView.setContentDescription(tag);

			// The listener looks up the thumbnails array by categoryName at click time, which
			// matches the drawn images because every category change redraws them.
			final int index = j;
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (lockButton == false) {
						lockButton = true;
						startVideoScreenActivity(categoryManager
								.getCategoryThumbnailsArray(categoryName)[index]);
					}
				}
			});
			j++;
		}
	}

	private Intent preparePromoActivity() {
		Logger.log(Logger.LogLevel.INFO, "now prerpare promo");
		// globalLite() returns the App stored by its constructor, and is null only if no App
		// instance was created.
		Intent intent = App.globalLite().getPromoActivityIntent(this);
		intent.putExtra(PromoActivity.VIDEO_FULL_PATH,
				promoVideosManager
						.getVideoPathBasedOnCategory(categoryName));
		intent.putExtra(PromoActivity.BACKGROUND_RES_ID,
				categoryManager.getPromoBackground(categoryName));
		intent.putExtra(PromoActivity.PROMO_TITLE,
				categoryManager.getPromoTitleText(categoryName));
		intent.putExtra(PromoActivity.PROMO_BUTTON_TEXT,
				categoryManager.getPromoButtonText(categoryName));
		// Both links are a string resource prefix followed by the category's package name; prefix
		// P and package Q give PQ.
		intent.putExtra(PromoActivity.MARKET_LINK,
				getResources().getString(R.string.market_link)
						+ categoryManager
								.getCategoryPackageName(categoryName));
		intent.putExtra(PromoActivity.BROWSER_LINK,
				getResources().getString(R.string.market_link_browser)
						+ categoryManager
								.getCategoryPackageName(categoryName));
		return intent;
	}

	private void setMainPromoImage() {
		ImageView mainPromo = findViewById(R.id.main_promo_lite);
		// This runs again on every category change, so the old image is cleared and the click
		// listener replaced each time.
		mainPromo.setImageBitmap(null);

		int imgResID = categoryManager.getMainPromoImage(categoryName);

		mainPromo.setImageDrawable(getResources().getDrawable(imgResID));
		mainPromo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lockButton == false) {
					lockButton = true;
					Intent intent = preparePromoActivity();
					startActivityWithTransition(intent);
				}
			}
		});

	}

	public void setToolbarIcons() {
		LinearLayout masterLayout = findViewById(R.id.mainActivity_toolbar);
		LinearLayout mainLayout = (LinearLayout) masterLayout.getChildAt(0);

		// Icon position i decides the category through getCategoryFromIcon(i) and the pressed look
		// through getBlurredIcon(i); each child must be a FrameLayout whose first child is the
		// ImageView.
		for (int i = 0; i < mainLayout.getChildCount(); i++) {
			FrameLayout frame = (FrameLayout) mainLayout.getChildAt(i);
			final ImageView iconHome = (ImageView) frame.getChildAt(0);
			// The original drawable is kept so ACTION_UP can restore it after the blurred resource
			// has replaced it.
			final Drawable iconDrawable = iconHome.getDrawable();

			String categoryName = categoryManager.getCategoryFromIcon(i); // get the category from the array
			iconHome.setContentDescription(categoryName);
			final int blurredDrawableRes = categoryManager.getBlurredIcon(i);

			final int iconIndex = i;

			iconHome.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						iconHome.setImageResource(blurredDrawableRes);
						// Returning true on ACTION_DOWN is what makes the view receive the
						// matching ACTION_UP.
						return true;
					case MotionEvent.ACTION_UP:
						iconHome.setImageDrawable(iconDrawable);
						setCategoryName(categoryManager
								.getCategoryFromIcon(iconIndex));
						setImagesOnScreen();
						return true;
					default:
						// Moves and any other actions are not consumed.
						return false;
					}
				}
			});
		}
	}

	public boolean isSplashScreenShown() {
		return false;
	}

	/*
	 * Hook for subclasses; does nothing here.
	 */
	protected void onFinishedWithSplashScreen() {

	}

	@Override
	protected void startActivityWithTransition(Intent intent) {
		startActivity(intent);
		// slide_in_bottom animates the entering activity and stay the leaving one.
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
	}

}
