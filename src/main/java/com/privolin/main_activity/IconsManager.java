/*
 * Maps a sister app's package name to one of five categories, maps each category to its toolbar
 * icon and its blurred pressed icon, and sorts package lists by a fixed category order.
 * MainActivity creates one instance and uses it to sort the detected packages. While building the
 * toolbar it then asks the instance for each package's category and drawables. Categories are the
 * bare suffix strings, so the same key serves the drawable lookups and the order map.
 */
package com.privolin.main_activity;

import android.content.Context;

import com.example.tester3.R;
import com.videotouchfirsttrial.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class IconsManager {
	
	/**
	 * A package matches when it is NAME_PREFIX or NAME_PREFIX2 followed by a category, e.g.
	 * com.example.birdsvideotouch or com.birdsvideotouch.
	 */
	private static final String NAME_PREFIX="com.example.";
	private static final String NAME_PREFIX2="com.";
	private static final String BLUR_PREFIX="logo_"; 
	private static final String BLUR_SUFFIX="_blur_effect";
	private static final String WILDANIMALS="wildanimalsvideotouch";
	private static final String BIRDS="birdsvideotouch";
	private static final String ANIMAL="animalsvideotouch";
	private static final String MUSIC="musicvideotouch";
	private static final String VEHICLES="vehiclesvideotouch";
	
	
	/**
	 * Maps a category name to its toolbar position: animals 0, wild animals 1, birds 2, vehicles
	 * 3, music 4.
	 */
	private HashMap<String,Integer> iconsSort;

	public IconsManager(Context context) {
		super();
		setIconsSort();
	}
	
	
	/**
	 * Resolves the category first and then picks the plain icon; getBlurredDrawablePath repeats
	 * the same branches for the pressed state.
	 */
	public int getDrawablePath(String packageName){
		String categoryName= getCategoryNamePerPackage(packageName);
		
		if(categoryName.equals(BIRDS) ){return R.drawable.wildbirds;}
		else if (categoryName.equals(ANIMAL)){return R.drawable.animals;}
		else if(categoryName.equals(WILDANIMALS)) {return R.drawable.wildanimals;}
		
		else if (categoryName.equals(MUSIC)){return R.drawable.musicalinstruments;}
		else if(categoryName.equals(VEHICLES)) {return R.drawable.vehicles;}
		
		
		else {
			return -1;}
		
	}
	
	
	public int getBlurredDrawablePath(String packageName){
		String categoryName= getCategoryNamePerPackage(packageName);

		
		if(categoryName.equals(BIRDS) ){return R.drawable.logo_wildbirds_blur_effect;}
		else if (categoryName.equals(ANIMAL)){return R.drawable.logo_animals_blur_effect;}
		else if(categoryName.equals(WILDANIMALS)) {return R.drawable.logo_wildanimals_blur_effect;}
		
		else if (categoryName.equals(MUSIC)){return R.drawable.logo_musicalinstruments_blur_effect;}
		else if(categoryName.equals(VEHICLES)) {return R.drawable.logo_vehicles_blur_effect;}
		
		else{
			return -1;}
		
	}
	

	
	
	/**
	 * Matching uses whole-string equality, so a longer name such as com.birdsvideotouch.pro, or
	 * any other package, yields null.
	 */
	public String getCategoryNamePerPackage(String packageName){
		
		if (packageName.equals(NAME_PREFIX+BIRDS) || (packageName.equals(NAME_PREFIX2+BIRDS)) ){return BIRDS;}
		else if (packageName.equals(NAME_PREFIX+WILDANIMALS) || (packageName.equals(NAME_PREFIX2+WILDANIMALS))){return WILDANIMALS;}
		else if((packageName.equals(NAME_PREFIX+MUSIC) || (packageName.equals(NAME_PREFIX2+MUSIC))) ){return MUSIC;}
		else if (packageName.equals(NAME_PREFIX+VEHICLES) || (packageName.equals(NAME_PREFIX2+VEHICLES))){
			Logger.log(Logger.LogLevel.INFO, "got to vehicles");
			return VEHICLES;
		}
		else if((packageName.equals(NAME_PREFIX+ANIMAL)) || (packageName.equals(NAME_PREFIX2+ANIMAL))) {return ANIMAL;}
		else{return null;}
	}
	
	public void setIconsSort(){
		iconsSort=new HashMap<String,Integer>();
		iconsSort.put(ANIMAL, 0);
		iconsSort.put(WILDANIMALS, 1);
		iconsSort.put(BIRDS, 2);
		iconsSort.put(VEHICLES, 3);
		iconsSort.put(MUSIC, 4);
		
	}
	
	/**
	 * Expects one of the five category names and returns its position from the order map built in
	 * setIconsSort.
	 */
	public int getIconIndx (String categoryName){
		Logger.log(Logger.LogLevel.INFO , "got categoryName " + categoryName);
		return iconsSort.get(categoryName);
		
	}
	
	/**
	 * Sorts the list in place, ascending by category position. It compares every pair (i, j) and
	 * swaps whenever the entry at i ranks before the entry at j, so every entry is expected to map
	 * to a category. Example: [music, animals] is left unchanged at i=0. Then at i=1, j=0, animals
	 * (0) ranks before music (4), so they swap, giving [animals, music].
	 */
	public void sortPackageNamesAccordingToIcons(ArrayList<String> installedSisterApps){
		
		//sort package names in the installedSisterApps array according to corresponding icons order
		for (int i=0; i<installedSisterApps.size();i++){
			
			for (int j=0 ; j<installedSisterApps.size();j++){
				
				
				Logger.log(Logger.LogLevel.INFO , "got packagename" + installedSisterApps.get(i));
				
				String categ1= getCategoryNamePerPackage(installedSisterApps.get(i));
				String categ2= getCategoryNamePerPackage(installedSisterApps.get(j));
				
				Logger.log(Logger.LogLevel.INFO , "categ1 is " +categ1 + " categ 2 is " + categ2);
	
				
				if (getIconIndx(categ1)<getIconIndx(categ2)){
					
					String temp= installedSisterApps.get(i);
					installedSisterApps.set(i, installedSisterApps.get(j));
					installedSisterApps.set(j,temp);
				}
				
				
						
			}
				
			
		}
		
	}
	
	

}
