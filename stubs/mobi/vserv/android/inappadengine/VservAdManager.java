/*
 * Stand-in for the Vserv SDK (an ad service, not rebuilt): takes the app's ad configuration
 * ("appId"); the stand-in ads need nothing from it.
 */
package mobi.vserv.android.inappadengine;

import android.app.Activity;

import java.util.Hashtable;

public class VservAdManager {

	public VservAdManager(Activity activity, Hashtable<String, String> config) {
	}
}
