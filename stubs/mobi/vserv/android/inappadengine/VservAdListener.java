/* Stand-in for the Vserv SDK (an ad service, not rebuilt): what a VservAd tells its listener. */
package mobi.vserv.android.inappadengine;

public interface VservAdListener {
	void vservAdReceived(Object ad);

	void vservAdFailed(Object ad);
}
