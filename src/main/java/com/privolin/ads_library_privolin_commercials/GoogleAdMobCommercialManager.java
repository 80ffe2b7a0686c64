/*
 * Shows an AdMob banner in the ad container given to the constructor, using the activity, the
 * container and the response callback that CommercialManagerAnimation supplies. requestCommercial
 * creates the single AdView, starts its load and registers one listener. The listener reports each
 * ad event to _commercialResponse and reports true only when an ad arrives; at that moment it also
 * moves the AdView into the container. Callers learn the outcome only through that callback,
 * because requestCommercial returns nothing.
 */
package com.privolin.ads_library_privolin_commercials;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.example.adslibvideotouch.R;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.videotouchfirsttrial.logger.Logger;

/**
 * AdMob banner manager. The AdView replaces the container's contents when an ad arrives.
 */
public class GoogleAdMobCommercialManager  extends CommercialManagerAnimation
{
    private AdView _adView;
    private static final AdSize AD_SIZE = AdSize.BANNER;
    
    /**
     * Protected, so it is created from this package or from a subclass; the three arguments go
     * straight to CommercialManagerAnimation.
     */
    protected GoogleAdMobCommercialManager(Activity activity, ViewGroup adLayout, ViewGroup activityLayout)
    {
        super(activity, adLayout, activityLayout);
    }

    public void requestCommercial()
    {
        // Only the first call creates and loads the AdView. Later calls do nothing, so they
        // request no new ad.
        if (_adView == null)
        {
            // Initialize the Ad view.
            _adView = new AdView(_activity, AD_SIZE,
                    _activity.getString(R.string.admob_key));

            // Load the adView with an ad request.
            AdRequest adRequest = new AdRequest();
            // The view was built with the admob_key string resource as its publisher id, and this
            // first load starts the only ad request this manager makes.
            _adView.loadAd(adRequest);

            _adView.setBackgroundColor(Color.WHITE);

            // Register an AdListener
            this._adView.setAdListener(new AdListener()
            {

                @Override
                public void onReceiveAd(Ad arg0)
                {
                    // With no response callback set, the ad is still attached to the container;
                    // only the report is skipped.
                    if (_commercialResponse != null)
                    {
                        _commercialResponse.onCommercialResponse(true);
                        
                    }
                    // If the AdView is already in the container, removing it first keeps addView
                    // from throwing because the view still has a parent. The listener has already
                    // been told true before the view is attached.
                    _adLayout.removeAllViews();
                    Logger.log(Logger.LogLevel.INFO, "remove views");
                    // The same AdView is added again on every onReceiveAd, so afterwards the
                    // container holds exactly this view and nothing else.
                    _adLayout.addView(_adView);
                }

                // Opening an ad screen, leaving the app, a failed request and a dismissal all
                // report false.
                @Override
                public void onPresentScreen(Ad arg0)
                {
                    // These four callbacks do not touch the container themselves, so a banner that
                    // is already attached stays there while false is reported.
                    if (_commercialResponse != null)
                    {
                        _commercialResponse.onCommercialResponse(false);
                    }
                }

                @Override
                public void onLeaveApplication(Ad arg0)
                {
                    if (_commercialResponse != null)
                    {
                        _commercialResponse.onCommercialResponse(false);
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1)
                {
                    if (_commercialResponse != null)
                    {
                        _commercialResponse.onCommercialResponse(false);
                    }
                }

                @Override
                public void onDismissScreen(Ad arg0)
                {
                    if (_commercialResponse != null)
                    {
                        _commercialResponse.onCommercialResponse(false);
                    }
                }
            });
        }
    }
}
