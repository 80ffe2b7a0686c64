/*
 * Contract between an app and an ad provider manager: request an ad, animate its container in, and
 * read or observe the display status.
 */
package com.privolin.ads_library_privolin_commercials;

public interface ICommercialManager
{
    public void startAnimation();
    
    public CommercialManagerAnimation.AdViewStatus getCommercialAdStatus();    
    
    public void setCommercialResponse(ICommercialResponse commercialResponse);
    
    public void setAnimationEnabled(boolean enable);
    
    /**
     * Implementations fetch an ad and report the outcome through the response set with
     * setCommercialResponse.
     */
    public void requestCommercial();
}
