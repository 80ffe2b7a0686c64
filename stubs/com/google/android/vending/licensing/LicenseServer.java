/*
 * Stand-in for Google Play's licence server, which can't be reached here: it refuses every
 * request, whatever the key, so no expansion file is ever handed out through it.
 */
package com.google.android.vending.licensing;

public final class LicenseServer {

	private LicenseServer() {
	}

	public static boolean isLicensed(String packageName, String publicKey, byte[] salt) {
		return false;
	}
}
