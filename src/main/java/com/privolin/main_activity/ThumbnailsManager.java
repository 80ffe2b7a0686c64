package com.privolin.main_activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.videotouchfirsttrial.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * this class handles loading and integretion of thumbnails
 *
 */
public class ThumbnailsManager {

	/** path where thumbnails are stored */
	private static final String THUMBNAIL_PATH = "thumbnails";
	
	/** used to split the thumbnails names to indx and name, using regular expression */
	private static final String THUMBNAIL_NAME_INDEX_SPLIT = "_";
	/** used to split the thumbnails names to name and extension, using regular expression */
	private static final String THUMBNAIL_NAME_EXTENSION_SPLIT = "\\.(?=[^\\.]+$)";
	
	/** names of all the thumbnails */
	private ArrayList<String> thumbnailsNames;
	
	private ArrayList<Bitmap> appThumbnails;
	
	private Context mContext;
	private AssetManager assetManager;
	
	/**
	 * The order matters. Bitmaps are loaded using the full file names, and only then are the names
	 * stripped to titles. Cleaning first would break the asset paths. Names and bitmaps share
	 * indices afterwards.
	 */
	public ThumbnailsManager(Context context) {
		mContext = context.getApplicationContext();
		assetManager = mContext.getAssets();
		thumbnailsNames = sortThumbnails(createThumbnailsIdsArray());
		appThumbnails = retrieveThumbnails();
		cleanThumbnailsNames();
	}
 
	/**
	 * loads the bitmaps of all the thumbnails from the assets
	 * @return
	 */
	protected ArrayList<Bitmap> retrieveThumbnails() {
		ArrayList<Bitmap> result = new ArrayList<Bitmap>();
		for (String thumbnailName: thumbnailsNames) {
			result.add(getBitmapFromAsset(thumbnailName));
		}
		return result;
	}
	
	/**
	 * returns only the right thumbnails for a specific row, using the row's index
	 * and the number of thumbnails in a row.
	 * @param rowIndx - the index of the row. for example, second row in the layout
	 * @param rowSize - number of thumbnails in a row
	 * @return the thumbnails for the specified row
	 */
	public ArrayList<Bitmap> getThumbnailsPerRow(int rowIndx, int rowSize) {
		ArrayList<Bitmap> result = new ArrayList<Bitmap>();
		// Row r with size s covers indices r*s to r*s+s-1. For example, row 2 with size 3 gives 6,
		// 7 and 8. An incomplete last row throws IndexOutOfBoundsException.
		for (int i = rowIndx * rowSize; i < rowIndx * rowSize + rowSize; i++) {
			result.add(appThumbnails.get(i));
		}
		return result;
	}	
	
	
	/**
	 * returns array of thumbnails file names found in the assets
	 * @return array list of thumbnails file names
	 */
	protected ArrayList<String> createThumbnailsIdsArray() {
		ArrayList<String> result = new ArrayList<String>();
		String[] files;
		try {
			// On IOException the list stays empty, so no bitmaps are loaded and no names are
			// cleaned.
			files = assetManager.list(THUMBNAIL_PATH);
			for (String thumbnail : files) {
				result.add(thumbnail);
			}
		} catch (IOException e) {
			Logger.log(Logger.LogLevel.INFO, "could not find thumbnails in assets");
		}
		return result;
	}
	
	
	/**
	 * returns an array list, of thumbnails, in a sorted order
	 * sorting is based on thumbnails names
	 * @return
	 */
	protected ArrayList<String> sortThumbnails(ArrayList<String> thumbnailsArray) {
		String[] sortedArr = new String[thumbnailsArray.size()];
		
		for (int i = 0; i < sortedArr.length; i++) {
			String indx = thumbnailsArray.get(i).split(THUMBNAIL_NAME_INDEX_SPLIT)[0];
			int indxInt = Integer.parseInt(indx);
			sortedArr[indxInt] = thumbnailsArray.get(i);
		}
		
		return new ArrayList<String>(Arrays.asList(sortedArr));
	}
	
	
	
	protected Bitmap getBitmapFromAsset(String strName)
	{
		
	    InputStream istr = null;
		try {
			istr = assetManager.open(THUMBNAIL_PATH + "/" + strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	    Bitmap bitmap = BitmapFactory.decodeStream(istr);
	    try {
	    	if (istr != null) istr.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }

	    return bitmap;
	}
	
	/**
	 * gets row index and item index in the row, and returns index in the array,
	 * if we consider the index of the elements starting from first row and first element
	 * Example (rowSize = 2):
	 * rowIndex =0, 	indexInRow = 0; 		===>		0
	 * rowIndex =0,  	indexInRow = 1;  		===>		1
	 * rowIndex =1,		indexInRow = 0;  		===>		2
	 * @param rowIndx
	 * @param rowSize
	 * @param indx
	 * @return
	 */
	public int getIndexBasedOnRowIndex(int rowIndx, int rowSize, int indx) {
		return rowIndx * rowSize + indx;
	}
	
	/**
	 * returns thumbnails
	 * @return
	 */
	public ArrayList<String> getThumbnails() {
		// Returns the field itself, holding cleaned titles in the same order as the bitmaps.
		return thumbnailsNames;
	}
	
	/**
	 * replaces the thumbnails names with "clean" names. AKA only the title,
	 * without indexing and extension
	 */
	protected void cleanThumbnailsNames() {

		// set clean names
		for (int i = 0; i < thumbnailsNames.size(); i++) {
			// Names must look like "<index>_<title>.<ext>". A name with no "_" throws
			// ArrayIndexOutOfBoundsException. The lookahead splits only at the last dot, so
			// "1_a.b.png" becomes "a.b". Anything after a second "_" is lost, so "2_a_b.png"
			// becomes "a".
			String thumbnailClean = thumbnailsNames.get(i).split(THUMBNAIL_NAME_INDEX_SPLIT)[1].
					   			    split(THUMBNAIL_NAME_EXTENSION_SPLIT)[0];
			thumbnailsNames.set(i, thumbnailClean);
		}
	}
	
	protected ArrayList<Bitmap> getBitmapsArray() {
		return appThumbnails;
	}
}
