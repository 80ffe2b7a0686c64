/*
 * Stand-in for the InMobi SDK (an ad service, not rebuilt): a plain 320x50 dp banner marked
 * "InMobi ad", whatever ad unit is asked for. loadNewAd answers later, on the UI thread, with the
 * request completed.
 */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class IMAdView extends TextView {

	private static final int LOAD_DELAY_MS = 500;
	private static final int BANNER_WIDTH_DP = 320;
	private static final int BANNER_HEIGHT_DP = 50;

	private IMAdListener adListener;

	/**
	 * adUnit and appId are ignored here, while InMobi's view sizes its banner by adUnit and
	 * requests ads for appId.
	 */
	public IMAdView(Activity activity, int adUnit, String appId) {
		super(activity);
		setText("InMobi ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(120, 40, 120));
		setGravity(Gravity.CENTER);
	}

	public void setIMAdListener(IMAdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Never reports a failure here, unlike InMobi's.
	 */
	public void loadNewAd() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdRequestCompleted(IMAdView.this);
				}
			}
		}, LOAD_DELAY_MS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(resolveSize(Math.round(BANNER_WIDTH_DP * density), widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(resolveSize(Math.round(BANNER_HEIGHT_DP * density), heightMeasureSpec), MeasureSpec.EXACTLY));
	}
}
