/*
 * Runs the slide-in of an ad container for every ad provider manager, which subclasses supply the
 * ad request for. The first startAnimation call while the status is NOT_SHOWN registers a one-shot
 * pre-draw hook. On the next draw that hook makes the ad layout visible and slides it down from
 * its own height above. The status moves NOT_SHOWN, STARTED_ANIMATING, ANIMATING, SHOWN, and the
 * optional response receiver hears about the start, the measured height and the end.
 */
package com.privolin.ads_library_privolin_commercials;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public abstract class CommercialManagerAnimation implements ICommercialManager
{

    /**
     * When false, startAnimation returns at once, so the ad layout is neither made visible nor
     * animated.
     */
    private boolean _animationEnabled  = true;
    /**
     * Duration in milliseconds, used for the slide-in.
     */
    public static final int AD_VIEW_ANIMATION_DURATION = 1000;
    Activity _activity;
    public static final boolean ENABLE_ADS = true;
    protected ViewGroup _adLayout;
    protected ViewGroup _activityLayout;
    
    ICommercialResponse _commercialResponse;
    
    /**
     * Only NOT_SHOWN lets startAnimation schedule work, so later calls do nothing once an
     * animation has been scheduled.
     */
    protected AdViewStatus _currentAdViewStatus = AdViewStatus.NOT_SHOWN;
    
    public CommercialManagerAnimation(Activity activity, ViewGroup adLayout, ViewGroup activityLayout)
    { 
        _activity = activity;
        _currentAdViewStatus = AdViewStatus.NOT_SHOWN;
        _adLayout = adLayout;
        _activityLayout = activityLayout;
    }

    @Override
    public void startAnimation()
    {
        // Checked before the status, so disabling leaves the status at NOT_SHOWN.
        if (!_animationEnabled)
        {
           return;
        }
        
        if (_currentAdViewStatus == AdViewStatus.NOT_SHOWN)
        {
            runJustBeforeBeingDrawn(_adLayout, new Runnable()
            {
                int _newGridViewHeight;
                public void run()
                {
                    // First layout pass does not have sizes available
                    final int adViewHeight = _adLayout.getHeight();
    
                    // So wait for the next layout pass that will have final
                    // sizes
                    if (adViewHeight != 0)
                    {
                        // The ad becomes visible only once it has a non-zero height, just before
                        // the slide begins.
                        _adLayout.setVisibility(View.VISIBLE);
                        final int oldGridViewHeight = _activityLayout
                                .getHeight();
    
                        _newGridViewHeight = oldGridViewHeight
                                - adViewHeight;
    
                        // Slide the ad in from above its final position
                        final TranslateAnimation afromTopTranslateAnimation = new TranslateAnimation(
                                0f, 0f,
                                -1f * adViewHeight, 0f);
                        // Fill-after keeps the ad at its end offset of 0 until the listener clears
                        // it.
                        afromTopTranslateAnimation.setDuration(AD_VIEW_ANIMATION_DURATION);
                        afromTopTranslateAnimation.setFillEnabled(true);
                        afromTopTranslateAnimation.setFillAfter(true);
    
                        float scaleY = ((float) _newGridViewHeight)
                                / oldGridViewHeight;
    
                        final ScaleAnimation scale = new ScaleAnimation(
                                1f, 1f, 1f, scaleY,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 1f);
                        scale.setFillEnabled(true);
                        scale.setFillAfter(true);
                        scale.setDuration(AD_VIEW_ANIMATION_DURATION);
    
    
                        // The listener drives the status changes and the response callbacks.
                        afromTopTranslateAnimation
                                .setAnimationListener(new Animation.AnimationListener()
                                {
                                    public void onAnimationStart(
                                            Animation animation)
                                    {
                                        // The start and height callbacks run only when a receiver
                                        // is set; the status changes either way.
                                        if (_commercialResponse != null)
                                        {
                                            _commercialResponse
                                                    .onAnimationStarts();
                                            // The height passed on is the ad layout's laid-out
                                            // height at animation start, the same value used as
                                            // the slide distance.
                                            _commercialResponse.onCommercialHeightMeasured(_adLayout.getHeight());
                                        }
                                        
                                        _currentAdViewStatus = AdViewStatus.ANIMATING;
                                    }
    
                                    public void onAnimationRepeat(
                                            Animation animation)
                                    {
                                    }
    
                                    public void onAnimationEnd(
                                            Animation animation)
                                    {
                                        scale.setFillAfter(true);
                                        // Clearing fill-after and the listener once the slide is
                                        // done means any later run of this animation object
                                        // neither holds its end state nor repeats these callbacks.
                                        afromTopTranslateAnimation
                                                .setFillAfter(false);
                                        afromTopTranslateAnimation
                                                .setAnimationListener(null);
                                        // SHOWN is final; with it set, startAnimation never
                                        // schedules the slide again.
                                        _currentAdViewStatus = AdViewStatus.SHOWN;
                                        if (_commercialResponse != null)
                                        {
                                            _commercialResponse
                                                    .onAnimationEnds();
                                        }
                                    }
                                });
    
                        _adLayout.startAnimation(afromTopTranslateAnimation);
                        // Set right after starting; the start callback later moves it to
                        // ANIMATING.
                        _currentAdViewStatus = AdViewStatus.STARTED_ANIMATING;
                    }
                }
            });
        }   
    }
    
    /**
     * Adds a pre-draw listener that runs the runnable on the view's next pre-draw pass, then
     * removes itself, so the runnable runs once per call. Returning true lets that frame draw as
     * usual.
     */
    protected static void runJustBeforeBeingDrawn(final View view,
            final Runnable runnable)
    {
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener()
        {
    
            @Override
            public boolean onPreDraw()
            {
                // The runnable runs before removal, so a runnable that throws leaves the listener
                // registered.
                runnable.run();
                final ViewTreeObserver observer = view
                        .getViewTreeObserver();
                observer.removeOnPreDrawListener(this);
                return true;
            }
        };
    
        view.getViewTreeObserver()
                .addOnPreDrawListener(preDrawListener);
    }
    
    public AdViewStatus getCommercialAdStatus()
    {
        return _currentAdViewStatus;
    }
    
    public void setCommercialResponse(ICommercialResponse commercialResponse)
    {
        _commercialResponse = commercialResponse;
    }

    public void setAnimationEnabled(boolean enable)
    {
        _animationEnabled = enable;
    }
    
    
    public enum AdViewStatus
    {
        NOT_SHOWN, STARTED_ANIMATING, ANIMATING, SHOWN
    }
    
}
