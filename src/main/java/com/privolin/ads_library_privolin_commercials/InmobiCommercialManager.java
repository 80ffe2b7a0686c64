/*
 * Requests an ad through the InMobi SDK. The app key is read from string resources, and a new
 * IMAdView is created on each request. Each SDK event is turned into an onCommercialResponse call:
 * true when the request completes, false for every other event handled here. On completion the ad
 * view replaces whatever the ad layout holds. Nothing here starts the slide-in, so the caller
 * invokes startAnimation after a positive response.
 */
package com.privolin.ads_library_privolin_commercials;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.adslibvideotouch.R;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

public class InmobiCommercialManager extends CommercialManagerAnimation
{
    private int adSize = 15;
    /**
     * Replaced on every requestCommercial call; only the latest view keeps being referenced here.
     */
    private IMAdView imadView;
    
    public InmobiCommercialManager(Activity activity, ViewGroup adLayout, ViewGroup activityLayout)
    {
        super(activity, adLayout, activityLayout);
    }

    @Override
    public void requestCommercial()
    {
        String imadId = _activity.getResources().getString(R.string.inmobi_key);
        imadView = new IMAdView(_activity, adSize, imadId);
        
        imadView.loadNewAd();
        
        imadView.setIMAdListener(new IMAdListener()
        {
            
            // Showing, dismissing and leaving for the ad screen are all reported as false, the
            // same as a failed request.
            @Override
            public void onShowAdScreen(IMAdView arg0)
            {
                if (_commercialResponse != null)
                {
                    _commercialResponse.onCommercialResponse(false);
                }
            }
            
            @Override
            public void onLeaveApplication(IMAdView arg0)
            {
                if (_commercialResponse != null)
                {
                    _commercialResponse.onCommercialResponse(false);
                }
            }
            
            @Override
            public void onDismissAdScreen(IMAdView arg0)
            {
                if (_commercialResponse != null)
                {
                    _commercialResponse.onCommercialResponse(false);
                }
            }
            
            @Override
            public void onAdRequestFailed(IMAdView arg0, IMAdRequest.ErrorCode arg1)
            {
                if (_commercialResponse != null)
                {
                    _commercialResponse.onCommercialResponse(false);
                }
            }
            
            // The ad view is attached only inside the null check, so with no receiver set the
            // completed ad never enters the ad layout.
            @Override
            public void onAdRequestCompleted(IMAdView arg0)
            {
                if (_commercialResponse != null)
                {
                    _commercialResponse.onCommercialResponse(true);
                    // Clearing first keeps a single ad view in the container across repeated
                    // requests.
                    _adLayout.removeAllViews();
                    _adLayout.addView(arg0);
                }
            }
        });
    }

}
