/* Stand-in for the InMobi SDK (an ad service, not rebuilt): an ad request. */
package com.inmobi.androidsdk;

/**
 * ErrorCode has no values here, unlike InMobi's.
 */
public class IMAdRequest {

	/** why a request failed; the stand-in never fails */
	public enum ErrorCode {
	}
}
