/*
 * Callbacks from a manager: whether an ad request succeeded, plus the start, measured height and
 * end of the slide-in.
 */
package com.privolin.ads_library_privolin_commercials;

public interface ICommercialResponse
{
    /**
     * True when an ad was received; the shown managers also send false for SDK ad-screen and leave
     * events, not only for failures.
     */
    public void onCommercialResponse(boolean status);
    public void onAnimationStarts();
    public void onCommercialHeightMeasured(int height);
    public void onAnimationEnds();
}
