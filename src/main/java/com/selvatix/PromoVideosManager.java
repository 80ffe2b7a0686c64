/*
 * Builds the asset path of a category's promo video from fixed folder, prefix and extension parts.
 */
package com.selvatix;

import com.videotouchfirsttrial.logger.Logger;

public class PromoVideosManager {
	private static final String FOLDER = "promo_videos/";
	private static final String PREFIX = "lite-";
	private static final String EXTENSION = ".mp4";

	public String getVideoPathBasedOnCategory(String category) {
		Logger.log(Logger.LogLevel.INFO, "got category : " + category);

		// For category x this gives promo_videos/lite-x.mp4; a null category gives
		// promo_videos/lite-null.mp4.
		return FOLDER + PREFIX + category + EXTENSION;
	}
}
