/*
 * Requests an ad through the Vserv SDK and acts as its own listener. requestCommercial puts the
 * app id from resources into a config table, constructs the ad manager with it, then creates and
 * requests a VservAd. On a received ad, image ads are built into a click-through BannerImageView
 * that replaces the ad layout's contents on the UI thread. Success or failure goes to the response
 * receiver.
 */
package com.privolin.ads_library_privolin_commercials;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.adslibvideotouch.R;

import java.util.Hashtable;

import mobi.vserv.android.inappadengine.VservAd;
import mobi.vserv.android.inappadengine.VservAdListener;
import mobi.vserv.android.inappadengine.VservAdManager;

public class VservCommercialManager extends CommercialManagerAnimation implements VservAdListener
{

    private VservAd _vservAd;
    
    /**
     * Protected, so code in the same package such as the factory can construct it.
     */
    protected VservCommercialManager(Activity activity, ViewGroup adLayout, ViewGroup activityLayout)
    {
        super(activity, adLayout, activityLayout);
    }
    
    @Override
    public void requestCommercial()
    {
        Hashtable<String, String> vservConfigTable = new Hashtable<String, String>();
        Resources resources = _activity.getResources();
        
        String vservAppId = resources.getString(R.string.vserv_key);
        
        // The config table carries only the app id key.
        vservConfigTable.put("appId", vservAppId);
        new VservAdManager(_activity, vservConfigTable);
        // Each call replaces _vservAd. The click handler acts on the ad it shows, not on this field.
        _vservAd = new VservAd(this);
        _vservAd.requestAd();
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing manager.
     */
    public class BannerImageView extends ImageView {
        public BannerImageView(Context context) {
            super(context);
        }

        public BannerImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BannerImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Drawable d = getDrawable();
            if(d!=null){
                // Fill the available width and keep the image's aspect ratio
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                int dw = d.getIntrinsicWidth();
                // The check on a positive intrinsic width prevents division by zero; without it
                // the default measurement applies. Example: width 720 with a 320x50 drawable gives
                // 720*50/320, which evaluates to 112.
                if (dw > 0) {
                    int height = (int) Math.ceil((width * d.getIntrinsicHeight()) / dw);
                    setMeasuredDimension(width, height);
                } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    @Override
    public void vservAdFailed(final Object obj)
    {
        if (_commercialResponse != null)
        {
            _commercialResponse.onCommercialResponse(false);
        }
        
    }

    @Override
    public void vservAdReceived(final Object obj)
    {
        // The callback object is cast to VservAd, so the SDK is relied on to pass one; any type
        // other than "image" adds no view.
        final String adType = ((VservAd) obj).getAdType();

        if (adType.equals("image"))
        {
            // runOnUiThread runs the view work at once if already on the UI thread and otherwise
            // posts it, since views may only be changed there.
            _activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final Bitmap adBitmap = (Bitmap) ((VservAd) obj).getAd();
                    BannerImageView imageAdView = new BannerImageView(_activity);
                    imageAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    imageAdView.setImageBitmap(adBitmap);
                    imageAdView.setOnClickListener(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            // Clicks do nothing unless the ad carries an action.
                            if (((VservAd) obj).hasAction)
                                ((VservAd) obj).handleAdAction();
                        }
                    });
                    // Replaces any earlier ad so the container holds one banner.
                    _adLayout.removeAllViews();
                    _adLayout.addView(imageAdView);
                }
            });
        }
        
        // Reported for every received ad, whatever its type; when this callback is off the UI
        // thread, the report can come before the posted view work has run.
        if (_commercialResponse != null)
        {
            _commercialResponse.onCommercialResponse(true);
        }
        
    }
}
