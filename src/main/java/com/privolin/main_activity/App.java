/*
 * Application object that stores itself in a static field when it is constructed, so any class can
 * reach it through global(). In onCreate it loads the licensing public key from string resources
 * into a static field that the downloader service reads. It also reads the installed version code
 * and builds the intent that opens MainActivity.
 */
package com.privolin.main_activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.example.tester3.R;
import com.privolin.videoscreenactivity.VideoManager;
import com.videotouchfirsttrial.logger.Logger;

public class App extends Application {
	
	public static final int LOCK_SCREEN_PERIOD= 7;
	
	 /**
	  * Null until onCreate has called initPublicKey.
	  */
	 public static String publicKey;
	 protected static final String CLASS_TAG = App.class.getCanonicalName();
	 
	 
	 protected VideoManager videoManager;
	 protected ThumbnailsManager thumbnailManager;
	 protected IconsManager iconsManager;
	 
	 private static App context;
	 
	 public App() {
	        // Runs before onCreate, so global() returns this instance once the framework has
	        // constructed the Application.
	        context = this;
	    }
	 
	public  void initPublicKey() {
		publicKey = getResources().getString(R.string.public_key);
	}
	 
	 public int getVersionCode(){
		 
		 PackageInfo pInfo = null;
		try {
			pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(Logger.LogLevel.INFO , "name not found exception");
		}
		 return pInfo.versionCode;
	 }
	 
	 public static App global() {
	        return context;
	    }
	 
	 
	    public void onCreate() {
	        super.onCreate();
	        initPublicKey();
	    }
	    
	    
	    public Intent getMainActivityIntent(Context context){
	    	return new Intent(context, MainActivity.class);
	    }

}
