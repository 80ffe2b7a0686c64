/*
 * Maps five fixed category keys to the app's drawable and string resources: promo images,
 * thumbnail lists, blurred icons, promo texts and a per-category market string. Callers hold a
 * category key and pass it to the lookup methods. The key is either one of the public constants or
 * one obtained from an icon position through getCategoryFromIcon. Most lookups are chains of
 * equals checks on that key. getMainPromoImage and getThumbnailsResources instead resolve drawable
 * names at runtime through the held application context.
 */
package com.selvatix.categories;

import android.content.Context;

import com.videotouchfirsttrial.logger.Logger;
import com.selvatix.R;

public class CategoryManager {
	
	
	/**
	 * Category keys compared with equals in every lookup; each value is also the prefix of that
	 * category's promo drawable names.
	 */
	public static final String WILDANIMALS = "wildlife";
	public static final String BIRDS = "birds";

	public static final String ANIMALS = "animals";

	public static final String MUSIC = "music";

	public static final String VEHICLES = "vehicles";
	
	/**
	 * Each array lists drawable resource names, not ids, for one category's thumbnails;
	 * getThumbnailsResources turns them into ids in this order.
	 */
	private String [] birds ={
			"goose","parrot"
	};
	private String [] animals ={
			"sheep","cat"
	};
	private String [] wildAnimals ={
			"zebra","monkey"
	};
	private String [] music ={
			"trumpet","accordion"
	};
	private String []vehicles ={
			"tractor","helicopter"
	};
		
	/**
	 * Appended to a category key to form a drawable name, so "birds" becomes
	 * "birds_promo_handset".
	 */
	private String PROMO_SUFFIX_HANDSET = "_promo_handset";
	private Context context;
	
	public CategoryManager(Context context) {
		// Keeping the application context rather than the passed one means the manager does not
		// hold on to a short-lived context such as an activity.
		this.context = context.getApplicationContext();
	}
	
	public int getMainPromoImage(String categoryName){
		String fullPath = categoryName + PROMO_SUFFIX_HANDSET;
		Logger.log(Logger.LogLevel.INFO, "full path is "+fullPath);
		// getIdentifier looks the name up by string at runtime and returns 0 when no drawable of
		// that name exists.
		return context.getResources().getIdentifier(fullPath, "drawable", context.getPackageName());

	}
	
	/**
	 * Returns the field array itself, so the caller gets the manager's own array; an unrecognised
	 * key gives null.
	 */
	public String[] getCategoryThumbnailsArray(String categoryName){
		if(categoryName.equals(BIRDS)){
			return birds;
		}else if(categoryName.equals(ANIMALS)){
			return animals;
		}else if(categoryName.equals(WILDANIMALS)){
			return wildAnimals;
		}else if(categoryName.equals(MUSIC)){
			return music;
		}else if(categoryName.equals(VEHICLES)){
			return vehicles;
		}else{
			return null;
		}
	}
	
	public int[] getThumbnailsResources(String categoryName){
		String [] thumbnailsUrlsPaths = getCategoryThumbnailsArray(categoryName);
		// The result has one slot per name and keeps the order of the names.
		int []thumbnailsResources = new int[thumbnailsUrlsPaths.length];
		
		for(int i=0;i<thumbnailsUrlsPaths.length;i++){
			String fullPath = thumbnailsUrlsPaths[i];
			int toAdd = context.getResources().getIdentifier(fullPath, "drawable", context.getPackageName());
			thumbnailsResources[i] = toAdd;
		}
		return thumbnailsResources;
	}
	
	public String getCategoryFromIcon(int iconIndx){
		String categoryName = null;
		
		// Icon positions 0 to 4 map to animals, wildlife, birds, vehicles and music; any other
		// index leaves the result null.
		switch(iconIndx){
			case(0):categoryName = ANIMALS;break;
			case(1):categoryName = WILDANIMALS;break;
			case(2):categoryName = BIRDS;break;
			case(3):categoryName = VEHICLES;break;
			case(4):categoryName = MUSIC;break;
		}
		
		return categoryName;
		
	}
	
	public int getBlurredIcon(int iconIndx){
		// -1 stays the result if the key matches none of the five branches.
		int iconId = -1;
		String categoryName = getCategoryFromIcon(iconIndx);
		if(categoryName.equals(BIRDS)){
			iconId = R.drawable.logo_wildbirds_blur_effect;
		}else if(categoryName.equals(ANIMALS)){
			iconId = R.drawable.logo_animals_blur_effect;
		}else if(categoryName.equals(WILDANIMALS)){
			iconId = R.drawable.logo_wildanimals_blur_effect;
		}else if(categoryName.equals(MUSIC)){
			iconId = R.drawable.logo_musicalinstruments_blur_effect;
		}else if(categoryName.equals(VEHICLES)){
			iconId = R.drawable.logo_vehicles_blur_effect;
		}
		return iconId;
	}
	
	/**
	 * Returns fixed ids of the numbered promo backgrounds, or 0 for an unrecognised key.
	 */
	public int getPromoBackground(String categoryName){
		
		
		Logger.log(Logger.LogLevel.INFO, "categoryname is : "+categoryName) ;
		if(categoryName.equals(ANIMALS)){
			return R.drawable.animals_promo_handset1;
		}else
		if(categoryName.equals(BIRDS)){
			return R.drawable.birds_promo_handset1;
		}else
		if(categoryName.equals(WILDANIMALS)){
			return R.drawable.wildlife_promo_handset1;
		}else
		if(categoryName.equals(MUSIC)){
			return R.drawable.music_promo_handset1;
		}else
		if(categoryName.equals(VEHICLES)){
			return R.drawable.vehicles_promo_handset1;
		}
		return 0;
	}
	
	public String getPromoButtonText(String categoryName){
		// Every button text ends with a line break and the same shared string, so the category
		// label sits on one line and that string on the next.
		String suffix = "\n"+context.getResources().getString(R.string.button_text_privolin);
		if(categoryName.equals(ANIMALS)){
			
			return context.getResources().getString(R.string.video_touch_animals_button_text)+suffix;
		}else
		if(categoryName.equals(WILDANIMALS)){
			return context.getResources().getString(R.string.video_touch_wildanimals_button_text)+suffix;
		}else
		if(categoryName.equals(BIRDS)){
			return context.getResources().getString(R.string.video_touch_wildbirds_button_text)+suffix;
		}else
		if(categoryName.equals(MUSIC)){
			return context.getResources().getString(R.string.video_touch_music_button_text)+suffix;
		}else
		if(categoryName.equals(VEHICLES)){
			return context.getResources().getString(R.string.video_touch_vehicles_button_text)+suffix;
		}
		return null;

	}
	
	/**
	 * Picks the title string resource for the key; an unrecognised key gives null.
	 */
	public String getPromoTitleText(String categoryName){
		if(categoryName.equals(ANIMALS)){
			return context.getResources().getString(R.string.video_touch_animals_title);
		}else
		if(categoryName.equals(WILDANIMALS)){
			return context.getResources().getString(R.string.video_touch_wildanimals_title);
		}else
		if(categoryName.equals(BIRDS)){
			return context.getResources().getString(R.string.video_touch_wildbirds_title);
		}else
		if(categoryName.equals(MUSIC)){
			return context.getResources().getString(R.string.video_touch_music_title);
		}else
		if(categoryName.equals(VEHICLES)){
			return context.getResources().getString(R.string.video_touch_vehicles_title);
		}
		return null;
	}
	
	/**
	 * Reads the market string resource for the category; an unrecognised key gives null.
	 */
	public String getCategoryPackageName(String categoryName){
		if(categoryName.equals(ANIMALS)){
			return context.getResources().getString(R.string.market_animals);
		}else
		if(categoryName.equals(WILDANIMALS)){
			return context.getResources().getString(R.string.market_wild_animals);
		}else
		if(categoryName.equals(BIRDS)){
			return context.getResources().getString(R.string.market_birds);
		}else
		if(categoryName.equals(MUSIC)){
			return context.getResources().getString(R.string.market_music);
		}else
		if(categoryName.equals(VEHICLES)){
			return context.getResources().getString(R.string.market_vehicles);
		}
		return null;
	}
}
