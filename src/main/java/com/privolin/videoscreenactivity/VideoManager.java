package com.privolin.videoscreenactivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.privolin.main_activity.App;
import com.videotouchfirsttrial.logger.Logger;

/**
 * This class is responsible for managing the videos within an item's video file
 * The video file contains several videos associated to a touched item. This class is responsible for choosing
 * the next video to present
 *
 */
public class VideoManager {
	
	private static final String VIDEO_COUNT_SHARED_PREF_NAME = "videoCountPref"; 
	private static final String VIDEO_COUNT_SHARED_PREF_VARIABLE = "videoCount"; 

	private static final String EXTENSION1 = ".mp4";
	
	private static final String EXTENSION2 = ".avi";
	
	private static final String CLASS_TAG = VideoManager.class.getCanonicalName();

	/**
	 * Splits only at the last dot: the lookahead requires no further dot after it, so "a.b.mp4"
	 * gives "a.b", and a name with no dot comes back unchanged.
	 */
	private static final String FILE_NAME_SUFFIX_SPLITTER = "\\.(?=[^\\.]+$)";
	
	// the video counter cycles through 1..MAX_VIDEOS_PER_ITEM
	private static final int MAX_VIDEOS_PER_ITEM = 4;

	
	private static final String VIDEO_FOLDER_PATH = "";
	
	private int videoCount = 1;
		
	
	/**
	 * @param itemPathWithoutExtension
	 * Get the chosen video, with the file path and file extension
	 * @return video full path
	 */
	public String getVideoPathWithExtension(String itemPathWithoutExtension) {
		String fileNameWithoutExtension = itemPathWithoutExtension.split(FILE_NAME_SUFFIX_SPLITTER)[0];
		// Uses the stored count before it is advanced, so with count 2, "cat" becomes "cat2.mp4"
		// and the next call gets 3.
		String videoFullPath = getVideoFileFullPath(fileNameWithoutExtension + getVideoCountFromSharedPref() + EXTENSION1);
		updateVideoCount();
		Logger.log(Logger.LogLevel.INFO, "video full path " + videoFullPath);
		return videoFullPath;
	}
	
	
	
	/**
	 * @param file name
	 * get file name and return it with full path
	 * @return full file path
	 */
	private String getVideoFileFullPath(String fileName) {
		return VIDEO_FOLDER_PATH + fileName;
	}
	
	private void updateVideoCount() {
		int count = getVideoCountFromSharedPref();
		count++;
		// Keeps the count in 1..MAX_VIDEOS_PER_ITEM. For example, 4 + 1 = 5, and 5 % 5 = 0, which
		// is mapped back to 1.
		count = count % (MAX_VIDEOS_PER_ITEM + 1);
		if (count == 0) 
			count = 1;
		updateVideoCountInSharedPref(count);
	}
	
	/** 
	 * Returns the number of the next video to present
	 * @return stored video count
	 */
	public int getVideoCountFromSharedPref() {
	    SharedPreferences sp =  App.global().getSharedPreferences (VIDEO_COUNT_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // If nothing is stored yet, the current field value is used, which is 1 on first use. The
        // field is refreshed from storage each time.
        videoCount = sp.getInt(VIDEO_COUNT_SHARED_PREF_VARIABLE, videoCount);
		return videoCount;
	}
	
	public void updateVideoCountInSharedPref(int newValue) {
		SharedPreferences sharedPref = App.global().getSharedPreferences(VIDEO_COUNT_SHARED_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(VIDEO_COUNT_SHARED_PREF_VARIABLE, newValue);
		Logger.log(Logger.LogLevel.DEBUG, "video count to update is " + newValue);
		// commit() writes synchronously, so the next read sees the new count.
		editor.commit();
	}

}
