/*
 * Stand-in for the AdMob SDK (an ad service, not rebuilt): a plain banner of the requested size
 * marked "AdMob ad". loadAd answers later, on the UI thread, with that banner as the received ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private static final int LOAD_DELAY_MS = 500;

	private final AdSize adSize;
	private AdListener adListener;

	/**
	 * The ad unit id is ignored here, whereas the AdMob view uses it to request its ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setText("AdMob ad");
		setTextColor(Color.rgb(0, 70, 140));
		setGravity(Gravity.CENTER);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * The request argument is ignored and failure is never reported, whereas the AdMob view loads
	 * over the network and can call onFailedToReceiveAd.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onReceiveAd(AdView.this);
				}
			}
		}, LOAD_DELAY_MS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = resolveSize(Math.round(adSize.widthDp * density), widthMeasureSpec);
		int height = resolveSize(Math.round(adSize.heightDp * density), heightMeasureSpec);
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
