/*
 * Builds the ad manager for a chosen provider, passing the activity and both layouts unchanged to
 * the matching subclass. Callers get it as an ICommercialManager and drive it through
 * requestCommercial and startAnimation.
 */
package com.privolin.ads_library_privolin_commercials;

import android.app.Activity;
import android.view.ViewGroup;

public class CommercialsManagerFactory
{
    public static enum CommercialModeType
    {
        GoogleAdMod, Vserv, INMOBI
    }
    
    /**
     * Returns a new instance on every call; the null result is only reached if no case matches the
     * mode.
     */
    public static ICommercialManager getInstance(CommercialModeType commercialMode, Activity context, ViewGroup adLayout, ViewGroup activityLayout) 
    {
        CommercialManagerAnimation commercialManager = null;
        
        switch (commercialMode)
        {
        case GoogleAdMod :
            commercialManager = new GoogleAdMobCommercialManager(context, adLayout, activityLayout);
            break;
        case Vserv :
            commercialManager = new VservCommercialManager(context, adLayout, activityLayout);
            break;
        case INMOBI :
            commercialManager = new InmobiCommercialManager(context, adLayout, activityLayout);
            break;
        
        default :
            break;
        }
        
        return commercialManager;
    }
}
