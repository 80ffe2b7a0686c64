/*
 * Stand-in for the Vserv SDK (an ad service, not rebuilt): requestAd answers later, on the UI
 * thread, with an "image" ad, a plain 320x50 banner bitmap marked "Vserv ad" that carries no
 * action.
 */
package mobi.vserv.android.inappadengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

public class VservAd {

	private static final int LOAD_DELAY_MS = 500;

	/** whether a click on the ad has something to open */
	public boolean hasAction = false;

	private final VservAdListener adListener;
	private Bitmap ad;

	public VservAd(VservAdListener adListener) {
		this.adListener = adListener;
	}

	public void requestAd() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				ad = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(ad);
				canvas.drawColor(Color.rgb(0, 120, 60));
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setColor(Color.WHITE);
				paint.setTextSize(24);
				canvas.drawText("Vserv ad", 110, 33, paint);
				adListener.vservAdReceived(VservAd.this);
			}
		}, LOAD_DELAY_MS);
	}

	public String getAdType() {
		return "image";
	}

	public Object getAd() {
		return ad;
	}

	/** Opens what the ad points to; the stand-in ad points nowhere. */
	public void handleAdAction() {
	}
}
