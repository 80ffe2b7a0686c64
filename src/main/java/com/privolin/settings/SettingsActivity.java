/*
 * Shows the settings screen: a lock-screen checkbox, a media-controller checkbox and a close-item
 * list, plus a share button. Each preference change is also written into a private
 * shared-preferences file named after this class. onCreate must inflate the layout and the
 * preference XML before setPreferences and setShareButton look up their views and preferences. The
 * media-controller checkbox and the close-item list keep each other in step, so the controller is
 * stored as on only while closing is by arrow. Static getters read that file through the global
 * application context, and the share-dialog methods build a list of installed sharing apps, with
 * SMS first on phones.
 */
package com.privolin.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.example.tester3.R;
import com.privolin.main_activity.App;
import com.videotouchfirsttrial.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends PreferenceActivity {

	
	// the identifier for this class name, for getting appropriate 
	// settings values from shared preferences
	private static final String CLASS_NAME = SettingsActivity.class.getCanonicalName();
	public static final int LOCK_SCREEN_PERIOD = 7;
	
	/**
	 * The stored value for the arrow option of the close-item list; getCloseItemBySelection
	 * upper-cases it to "ARROW" so it matches the CloseItemBy constant.
	 */
	private static final String ARROW = "Arrow";
	
	/** package name of the facebook app */
	public static final String FACEBOOK_APP_NAME = "com.facebook.katana";
	/** package name of the mail app */
	public static final String MAIL_APP_NAME = "com.android.email";
	/** package name of the twitter app */
	public static final String TWITTER_APP_NAME = "com.twitter.android";
	/** package name of the gmail app */
	public static final String GMAIL_APP_NAME = "com.google.android.gm";
	/** name of the sms option shown in the share dialog */
	public static final String SMS_APP_NAME = "SMS";
	/** name of whatsapp */
	public static final String WHATSAPP_APP_NAME = "whatsapp";
	
    /**
     * Stays empty until onCreate joins the share string resource with this app's package name;
     * every share path sends this text.
     */
    protected String urlToShare = "";
    
    /**
     * package names of the apps that are offered for sharing.
     * an installed app is offered only if its package name equals one of these.
     */
    protected String[] sharingAppsNames = new String[] {FACEBOOK_APP_NAME, TWITTER_APP_NAME,
			MAIL_APP_NAME, GMAIL_APP_NAME, WHATSAPP_APP_NAME};
    
    /**
     * Assigned in onCreate before any query, so the sharing helpers assume onCreate has already
     * run.
     */
    protected PackageManager packageManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// A window feature has to be requested before content is set, so this comes before
    	// setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        packageManager = getPackageManager();
        getWindow().setFlags(WindowManager.LayoutParams.	FLAG_FULLSCREEN, 
                			 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        Logger.log(Logger.LogLevel.INFO, "updd?");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        	
        // The preference XML must be loaded here because setPreferences finds its preferences by
        // key and casts them without a null check.
        addPreferencesFromResource(R.xml.settings_activity);
        
        // set url to share
        urlToShare = getResources().getString(R.string.settings_activity_url_to_share) + 
        									  this.getPackageName();

        setPreferences();
        setShareButton();
        
    }
    
    
    /**
     * sends an SMS via the application sms service
     */
    protected void sendSMS() {
    	// The "sms:" URI names no recipient, so the user picks one; the link goes in the
    	// "sms_body" extra, and NO_HISTORY keeps the messaging screen off the back stack once
    	// left.
    	Intent intentSMS = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")); 
    	intentSMS.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intentSMS.putExtra("sms_body", urlToShare); 
        try { 
        	startActivity(intentSMS); 
        } catch (ActivityNotFoundException ex) { 
        	// With no app able to handle the URI, startActivity throws and a toast is shown
        	// instead.
        	Toast.makeText(this, "Cant send SMS", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * sets the share button, after main layout was already created
     */
    protected void setShareButton() {
    	// Needs setContentView to have inflated setting_layout first, or the button is not found.
    	Button shareButton = findViewById(R.id.share_app_button);
    	shareButton.setOnClickListener(new View.OnClickListener() {
			
    		@Override
			public void onClick(View v) {
		        // Plain text through ACTION_SEND lets the system chooser list every app that
		        // accepts text, unlike the fixed list in createAppShareDialog.
		        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		        sharingIntent.setType("text/plain");
		        sharingIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
		        startActivity(Intent.createChooser(sharingIntent, "Share using"));
			}
		});
    }
    
    /**
     * returns a list of found sharing apps according to array list of sharing apps' name
     * @return
     */
    protected ArrayList<String> getAvailableSharingApps() {
    	
    	ArrayList<String> finalResult = new ArrayList<String>();
    	try {
        	ArrayList<String> result = new ArrayList<String>();
        	// ACTION_MAIN with no category matches many activities, and one package can match
        	// several times, so the same name can be added to result more than once.
        	Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);

        	@SuppressLint("InlinedApi") List<ResolveInfo> pckgAppsList = packageManager.queryIntentActivities(mainIntent, 0);
        	
        	for (ResolveInfo resolveInfo : pckgAppsList) { 
        		String packageName = resolveInfo.activityInfo.packageName;
     
        		Logger.log(Logger.LogLevel.INFO, "sharing app" + packageName);
              
        		// Only exact package-name matches count; for example, a package whose name just
        		// starts with one of the listed names is skipped.
        		for (String sharingAppName: sharingAppsNames) {
        			if (packageName.equals(sharingAppName)) {
        				result.add(packageName);
        			}
        		}
        	}

        	
        	// used the for loop and not just - .addAll(), because the data structure used
        	// is array list, and it might have duplicates which we want to avoid here
        	
        	for (int i = 0; i < result.size(); i++) {
        		if (!finalResult.contains(result.get(i))) {
        			finalResult.add(result.get(i));
        		}
        	}
        	
    	} catch (RuntimeException e) {
    		
    		// packageManager may throw a runtime exception - return an empty list
    		Logger.log(Logger.LogLevel.INFO, "runtime excpetion");
    		// Any RuntimeException, even after some matches were found, resets the answer to an
    		// empty list.
    		finalResult = new ArrayList<String>();
    	}
    	return finalResult;
    }
    
    
    
    
    /**
     * creates the share via dialog
     * @return - the dialog, or null if the package manager failed
     */
    @SuppressLint("InlinedApi")
	public Dialog createAppShareDialog() {

    	
    	boolean isTablet;
		int startingIndx;
   	 	// if the shell is tablet - don't show 'sms' as an option
   	 	if (getResources().getString(R.string.is_tablet).equals("true")) {
   	 		isTablet = true;
   	 		startingIndx = 0;
   	 	} else {
   	 		isTablet = false;
   	 		startingIndx = 1;
   	 	}
   	 	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(R.string.settings_activity_share_dialog_title);
    	
    	final ArrayList<String> availableSharingApps = getAvailableSharingApps();

    	// Example: on a phone with two apps found, the array has 3 slots, [SMS, label0, label1];
    	// on a tablet it has 2, [label0, label1].
    	String[] foundSharingAppsArr = new String[availableSharingApps.size() + startingIndx];
    	
    	// the first item is 'sms' (on a tablet it is overwritten by the first app)
    	if (foundSharingAppsArr.length >= 1) {
    		foundSharingAppsArr[0] = SMS_APP_NAME;
    	}
    	
    	// iterate array and get the name of the corresponding app
    	for (int i = startingIndx; i < availableSharingApps.size() + startingIndx; i++) {
     
    		try {
    			// Slot i holds the label of availableSharingApps[i - startingIndx], so the offset
    			// keeps labels in line with the SMS slot.
    			ApplicationInfo ai = packageManager.getApplicationInfo(availableSharingApps.get(i - startingIndx), 0);
     
    			String applicationName = (String) packageManager.getApplicationLabel(ai);
     
    			foundSharingAppsArr[i] = applicationName;
     
    		} catch (final PackageManager.NameNotFoundException e) {
    			// The slot for an app that cannot be found keeps its earlier value and the loop
    			// goes on.
    			Logger.log(Logger.LogLevel.INFO, "name not found");
    		} catch (RuntimeException e) {
    			Logger.log(Logger.LogLevel.INFO, "if packagemanager died");
    			// A RuntimeException abandons the whole dialog; callers must handle the null.
    			return null;
    		}
    	}
    	
    	// final copies for the dialog listener
    	final boolean tablet = isTablet;
    	final int startingIndex = startingIndx;
    	
    	builder.setItems(foundSharingAppsArr, new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int which) {
    	        	   	// The SMS slot exists only on phones, so which == 0 sends an SMS only
    	        	   	// there; on a tablet index 0 is the first app.
    	        	   	if ((which == 0) && (!tablet)) {
    	        	   		sendSMS();
    	        	   	} else {
    	        	   		// Subtracting the offset maps the clicked row back to the package
    	        	   		// list: on a phone which = 2 gives availableSharingApps.get(1).
    	        	   		startShareIntent(availableSharingApps.get(which - startingIndex));
    	        	   	}
            		}
    	        });

    	return builder.create();
    }
    
    /**
     * starts activity that is used for sharing text, according to input 
     * @param type - package name of the app to share via
     */
    protected void startShareIntent(String type){
        // Set once a matching activity is found, so the chooser opens only when an app for the
        // package can take the text.
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
        			   Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("text/plain");

        // gets the list of intents    
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(share, 0);
 
        if (!resInfo.isEmpty()){
            for (ResolveInfo info : resInfo) {
                // type is compared as a substring of the lower-cased package name or activity
                // class name, and the first match wins, so only that app's activity handles the
                // share.
                if (info.activityInfo.packageName.toLowerCase().contains(type) || 
                    info.activityInfo.name.toLowerCase().contains(type) ) {
                	share.putExtra(Intent.EXTRA_TEXT, urlToShare);
                    share.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (!found)
                return;

            // With setPackage applied, the chooser offers only that package's activities; an empty
            // resolve list returns with nothing shown.
            startActivity(Intent.createChooser(share, ""));
        } 
    }

    
    
    private void setPreferences() {
    	// Each setter casts findPreference by key, so all three keys must exist in
    	// settings_activity.
    	setLockScreenCheckBox();
    	setMediaControllerCheckBox();
    	setCloseItemByList();
    }
    
	private void setLockScreenCheckBox() {
		final String lockScreenCheckBoxKey = getString(R.string.settings_activity_lock_screen_checkbox_pref);
		
		CheckBoxPreference lockScreenCheckBox = (CheckBoxPreference) findPreference(lockScreenCheckBoxKey);
		
		lockScreenCheckBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean valueToSet = (Boolean) newValue;
				
				// The new value is mirrored into the class-named file because the static getters
				// read only that file; commit writes it before the log below reads it back.
				getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
									 .putBoolean(lockScreenCheckBoxKey, valueToSet)
									 .commit();

				Logger.log(Logger.LogLevel.DEBUG, "got from sharedPref : " + getSharedPreferences(CLASS_NAME, 
																							Context.MODE_PRIVATE).
																							getBoolean(lockScreenCheckBoxKey, true));
				// Returning true lets the checkbox accept the new state.
				return true;
			}
		});
	}
	
	private void setMediaControllerCheckBox() {
		
		final String mediaControllerCheckBoxKey = getString(R.string.settings_activity_media_controller_checkbox_pref);
		Logger.log(Logger.LogLevel.DEBUG, "got from sharedPref : " + getSharedPreferences(CLASS_NAME, 
				Context.MODE_PRIVATE).
				getBoolean(mediaControllerCheckBoxKey, true));
		
		CheckBoxPreference mediaControllerCheckBox = (CheckBoxPreference) findPreference(mediaControllerCheckBoxKey);
		
		mediaControllerCheckBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean valueToSet = (Boolean) newValue;
				
				
				// Turning the controller on forces closing by arrow: the list shows entry index 1
				// and the file stores ARROW, so the two settings stay in step.
				if (valueToSet) {
					String closeItemByListKey = getString(R.string.settings_activity_close_item_by_pref);
					ListPreference closeItemByListPreference = (ListPreference)findPreference(closeItemByListKey);
					closeItemByListPreference.setValueIndex(1);
					Logger.log(Logger.LogLevel.INFO, "change list");
					getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
							 .putString(closeItemByListKey, ARROW)
							 .commit();
				}
				// The checkbox value is stored whether it was turned on or off.
				getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
									 .putBoolean(mediaControllerCheckBoxKey, valueToSet)
									 .commit();

				Logger.log(Logger.LogLevel.DEBUG, "got from sharedPref : " + getSharedPreferences(CLASS_NAME, 
																							Context.MODE_PRIVATE).
																							getBoolean(mediaControllerCheckBoxKey, true));
				return true;
			}
		});
	}
	
	/**
	 * Names match the stored list values after upper-casing, as getCloseItemBySelection relies on.
	 */
	public enum CloseItemBy {
		TOUCH,
		ARROW;
	}
	
	private void setCloseItemByList() {
		
		final String closeItemByListKey = getString(R.string.settings_activity_close_item_by_pref);
		ListPreference closeItemByListPreference = (ListPreference) findPreference(closeItemByListKey);
		
		closeItemByListPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				String valueToSet = (String) newValue;

						// The list value is stored before the check below, so any choice is kept
						// even when it also switches the controller off.
						getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
						 .putString(closeItemByListKey, valueToSet)
						 .commit();
				
				// Any value other than ARROW turns the media controller off, both on screen and in
				// the file, the reverse of the rule in setMediaControllerCheckBox.
				if (!valueToSet.equals(ARROW)) {
					String mediaControllerKey = getString(R.string.settings_activity_media_controller_checkbox_pref);
					CheckBoxPreference mediaControllerCheckBox = (CheckBoxPreference)findPreference(mediaControllerKey);
					mediaControllerCheckBox.setChecked(false);
										 
					getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
					 .putBoolean(mediaControllerKey, false)
					 .commit();
					
				}
				
				
				Logger.log(Logger.LogLevel.INFO, "preference changed - valye to set is : " + valueToSet);
				return true;
			}
		});
	}
	
	
	/**
	 * Static and built on App.global(), so any screen can call it without an instance; until a
	 * change is stored it returns the resource default.
	 */
	public static boolean isShowMediaController() {
		Context context = App.global();
		String mediaControllerCheckBoxKey = context.getString(R.string.settings_activity_media_controller_checkbox_pref);
		boolean defaultValue = context.getResources().
				getBoolean(R.bool.settings_activity_media_controller_checkbox_default_value);
		return  context.getSharedPreferences(CLASS_NAME, 
				Context.MODE_PRIVATE).
				getBoolean(mediaControllerCheckBoxKey, defaultValue);
	}
	
	public static boolean isLockScreen() {
		Context context = App.global();
		String lockScreenCheckBoxKey = context.getString(R.string.settings_activity_lock_screen_checkbox_pref);
		boolean defaultValue = context.getResources().
				getBoolean(R.bool.settings_activity_lock_screen_checkbox_default_value);
		return  context.getSharedPreferences(CLASS_NAME, 
				Context.MODE_PRIVATE).
				getBoolean(lockScreenCheckBoxKey, defaultValue);
	}
	
	/**
	 * A missing key falls back to the default resource string, and the result must match a
	 * constant name once upper-cased.
	 */
	public static CloseItemBy getCloseItemBySelection() {
		Context context = App.global();
		String closeItemBy = context.getString(R.string.settings_activity_close_item_by_pref);
		String defaultValue = context.getResources().
				getString(R.string.settings_activity_close_item_by_default_value);
		String result =  context.getSharedPreferences(CLASS_NAME, 
				Context.MODE_PRIVATE).
				getString(closeItemBy, defaultValue);
		
		Logger.log(Logger.LogLevel.DEBUG, "the option selected is : " + result);
		
		// Enum.valueOf throws IllegalArgumentException for a name that matches no constant, so
		// stored values must map to TOUCH or ARROW.
		return CloseItemBy.valueOf(result.toUpperCase());
	}
}
