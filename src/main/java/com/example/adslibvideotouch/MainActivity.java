/*
 * Builds three ad-network managers at creation, all sharing one ad container and one logo
 * container, and gives each its own response listener. It then starts a five-second timer; after
 * it fires, late ad responses are ignored and the logos are made clickable. Once the splash screen
 * ends, one GET request asks a chooser URL which network to use. The numeric reply picks a
 * network, and empty, unparsable or unknown replies fall back to AdMob. The chosen type is kept in
 * a shared field, so the AdMob and Vserv listeners can start the matching animation when a
 * successful response arrives before the timeout.
 */
package com.example.adslibvideotouch;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.privolin.ads_library_privolin_commercials.CommercialsManagerFactory;
import com.privolin.ads_library_privolin_commercials.CommercialsManagerFactory.CommercialModeType;
import com.privolin.ads_library_privolin_commercials.ICommercialManager;
import com.privolin.ads_library_privolin_commercials.ICommercialResponse;
import com.videotouchfirsttrial.logger.Logger;

public class MainActivity extends com.selvatix.MainActivity {

	/**
	 * Milliseconds after onCreate before the timeout runnable fires; responses after that no
	 * longer start an animation.
	 */
	private static final int COMMERCIAL_TIMEOUT = 5000;
	public static final boolean ENABLE_ADS = true;
	
	// DEFAULT AD NETWORK TO USE IF ERRORS OCCURE WHILE GETTING APPROPRIATE AD-NETWORK
	private static final CommercialModeType DEFAULT_AD_NETWORK= CommercialModeType.GoogleAdMod;

	ICommercialResponse _googleAdMobCommercialResponseListener;
	ICommercialManager _googleAdMobCommercialManager;

	ICommercialResponse _vservCommercialResponseListener;
	ICommercialManager _vservCommercialManager;

	ICommercialResponse _inmobiCommercialResponseListener;
	ICommercialManager _inmobiCommercialManager;

	private boolean _hasReceivedCommercialResponseSuccessfully = false;
	/**
	 * Network picked from the chooser reply; it stays null until that reply arrives, and
	 * startAnimation only logs when given null.
	 */
	private CommercialModeType _commercialModeType = null;
	/**
	 * Guards setCommercialAndRequest so the chooser URL is fetched at most once per activity
	 * instance, even if the splash-finished callback runs again.
	 */
	private boolean _hasRequestedAd = false;
	/**
	 * Set by the timeout runnable; the AdMob and Vserv listeners check it before starting an
	 * animation.
	 */
	private boolean _commercialTimeout = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewGroup adContainerViewGroup = findViewById(R.id.mainActivity_adViewContainerLayout);
		ViewGroup rottatingLogoContainerViewGroup = findViewById(R.id.lite_holder);

		Logger.log(Logger.LogLevel.INFO, "updd");
		
		// inmobi init
		_inmobiCommercialManager = CommercialsManagerFactory.getInstance(CommercialModeType.INMOBI, this, adContainerViewGroup, rottatingLogoContainerViewGroup);
		
		// Only records the response; unlike the other two listeners it neither checks the timeout
		// nor starts an animation.
		_inmobiCommercialResponseListener = new ICommercialResponse() {
			
			@Override
			public void onCommercialResponse(boolean isSuccessful) {
				_hasReceivedCommercialResponseSuccessfully = true;
			}
			
			@Override
			public void onCommercialHeightMeasured(int measuredHeight) {
			}
			
			@Override
			public void onAnimationStarts() {
			}
			
			@Override
			public void onAnimationEnds() {
			}
		};
		_inmobiCommercialManager.setCommercialResponse(_inmobiCommercialResponseListener);

		// Google AdMob init
		_googleAdMobCommercialManager = CommercialsManagerFactory.getInstance(CommercialModeType.GoogleAdMod, this, adContainerViewGroup, rottatingLogoContainerViewGroup);
		
		_googleAdMobCommercialResponseListener = new ICommercialResponse() {

			@Override
			public void onCommercialResponse(boolean isSuccessful) {
				// A failed response, or one arriving after the timeout, is dropped, so no
				// animation starts from it.
				if(isSuccessful && !_commercialTimeout){
					Logger.log(Logger.LogLevel.DEBUG, "MainActivity: Got response from GoogleAddMob on parent activity: isSuccessful: " + isSuccessful);
					_hasReceivedCommercialResponseSuccessfully = true;
					
					// Passes the shared chosen type rather than AdMob directly, so the animation
					// started belongs to whichever network the chooser picked.
					startAnimation(_commercialModeType);
				}
			}

			@Override
			public void onAnimationStarts() {
				// Logos become unclickable while the ad animation runs; the timeout runnable later
				// sets them clickable.
				setLogosClickableState(false);
			}

			@Override
			public void onAnimationEnds() {
			}

			@Override
			public void onCommercialHeightMeasured(int measuredHeight) {
			}
		};
		_googleAdMobCommercialManager.setCommercialResponse(_googleAdMobCommercialResponseListener);

		// Vserv init
		_vservCommercialManager = CommercialsManagerFactory.getInstance(CommercialModeType.Vserv, this, adContainerViewGroup, rottatingLogoContainerViewGroup);
		
		_vservCommercialResponseListener = new ICommercialResponse() {

			@Override
			public void onCommercialResponse(boolean isSuccessful) {
				if(isSuccessful  && !_commercialTimeout){
					Logger.log(Logger.LogLevel.DEBUG, "MainActivity: Got response from Vserv onCommercialResponse == true");
					_hasReceivedCommercialResponseSuccessfully = true;
					
					startAnimation(_commercialModeType);
				}
			}

			@Override
			public void onAnimationStarts() {
				setLogosClickableState(false);
			}

			@Override
			public void onAnimationEnds() {
			}

			@Override
			public void onCommercialHeightMeasured(int measuredHeight) {
			}
		};
		_vservCommercialManager.setCommercialResponse(_vservCommercialResponseListener);
		
		// after the timeout, late ad responses are ignored and the logos become clickable
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				_commercialTimeout = true;
				setLogosClickableState(true);
			}
		}, COMMERCIAL_TIMEOUT);
		
		}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onFinishedWithSplashScreen() {
		super.onFinishedWithSplashScreen();
		
		// Choosing and requesting the ad waits until the splash ends, because
		// setCommercialAndRequest does nothing while the splash is shown.
		setCommercialAndRequest();
	}

	/**
	 * Hook with an empty body here; it is called with false when an ad animation starts and with
	 * true at the timeout.
	 */
	protected void setLogosClickableState(boolean enableToClick) {
	}

	private void setCommercialAndRequest() {
		
		// Both conditions must hold, so a second call, or a call while the splash is visible, does
		// nothing.
		if (!_hasRequestedAd && !isSplashScreenShown()) {
			_hasRequestedAd = true;

			ConnectionManager.IResponseListener responseListener = new ConnectionManager.IResponseListener() {

				@Override
				public void onReceivedResponse(String responseString) {
					if (responseString == null || responseString.length() == 0) {
						_commercialModeType = DEFAULT_AD_NETWORK;
						requestCommercial(DEFAULT_AD_NETWORK);
						return;
					}
					
					try {
						
						// Example: "1" parses to 1 and selects Vserv, "7" reaches default and
						// selects AdMob, and "abc" throws NumberFormatException and lands in the
						// catch.
						int response = Integer.parseInt(responseString);
						
						switch (response) {
						case 0:
							Logger.log(Logger.LogLevel.DEBUG, "using admob");
							requestCommercial(CommercialModeType.GoogleAdMod);
							_commercialModeType = CommercialModeType.GoogleAdMod;
							break;
							
						case 1:
							Logger.log(Logger.LogLevel.DEBUG, "using vserv");
							requestCommercial(CommercialModeType.Vserv);
							_commercialModeType = CommercialModeType.Vserv;
							break;
							
						case 2:
							Logger.log(Logger.LogLevel.DEBUG, "using inmobi");
							requestCommercial(CommercialModeType.INMOBI);
							_commercialModeType = CommercialModeType.INMOBI;
							break;
							
						default:
							Logger.log(Logger.LogLevel.DEBUG, "using default ad network:" + DEFAULT_AD_NETWORK);
							requestCommercial(DEFAULT_AD_NETWORK);
							_commercialModeType = DEFAULT_AD_NETWORK;
							break;
						}
					}
					catch (Exception e) {
						// handle int parsing etc
						_commercialModeType = DEFAULT_AD_NETWORK;
						// The catch also covers exceptions thrown by requestCommercial inside the
						// switch, in which case the default network is requested as well.
						requestCommercial(DEFAULT_AD_NETWORK);
					}
					

				}
			};

			String url = getString(R.string.ad_network_chooser_url);
			Bundle data = null;
			// The reply comes back through responseListener, which sets the chosen type and
			// requests the ad; no parameters are sent.
			ConnectionManager.postMessage(url, data, ConnectionManager.PostMethod.GET, responseListener);
		}
	}

	/**
	 * Dispatches to the manager for the given type; null skips the dispatch but still logs.
	 */
	public void startAnimation(CommercialModeType commercialModeType) {
		if (commercialModeType != null) {
			switch (commercialModeType) {
			case GoogleAdMod:
				_googleAdMobCommercialManager.startAnimation();
				break;
			case Vserv:
				_vservCommercialManager.startAnimation();
				break;
			case INMOBI:
				_inmobiCommercialManager.startAnimation();
				break;
			default:
				_googleAdMobCommercialManager.startAnimation();
				break;
			}
		}
		
		Logger.log(Logger.LogLevel.INFO, "starting animation for : " + (commercialModeType != null ? commercialModeType.name() : null));
	}

	/**
	 * A null type requests nothing; a type not named in the switch goes to AdMob.
	 */
	public void requestCommercial(CommercialModeType commercialModeType) {
		if (commercialModeType != null) {
			switch (commercialModeType) {
			case GoogleAdMod:
				_googleAdMobCommercialManager.requestCommercial();
				break;
			case Vserv:
				_vservCommercialManager.requestCommercial();
				break;
			case INMOBI:
				_inmobiCommercialManager.requestCommercial();
				// falls through: Google AdMob is requested as well
			default:
				_googleAdMobCommercialManager.requestCommercial();
				break;
			}
		}
	}
}
