/* Stand-in for the AdMob SDK (an ad service, not rebuilt): a request for one banner. */
package com.google.ads;

/**
 * Unlike the AdMob class, whose ErrorCode has constants such as NO_FILL, this ErrorCode has none.
 */
public class AdRequest {

	/** why a request failed; the stand-in never fails */
	public enum ErrorCode {
	}
}
