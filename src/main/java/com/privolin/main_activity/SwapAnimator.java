package com.privolin.main_activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.videotouchfirsttrial.logger.Logger;

/**
 * Animates two children of rootLayout trading places, then reorders them in the layout once the
 * first animation has ended.
 */
public class SwapAnimator {	
	
	private static final int DURATION = 400;
	
	private LinearLayout rootLayout;
	
	public SwapAnimator(LinearLayout rootLayout) {
		this.rootLayout = rootLayout;
	}
	
	/**
	 * creates a translate animation that moves a view a distance of
	 * img1XDist and img1YDist
	 * @param img1XDist - how much does the x-coordinate changes
	 * @param img1YDist - how much does the y-coordinate changes
	 * @return the animation
	 */
	public TranslateAnimation getSwapAnimation(int img1XDist, int img1YDist) {
		// view1 moved to view2's position
        TranslateAnimation anim = new TranslateAnimation(0, img1XDist, 
        												 0, img1YDist);
        anim.setDuration(1500);
        anim.setFillAfter(true);
        return anim;		
	}
	
	
	/**
	 * gets 2 imageViews and returns the distance between them, in pixels.
	 * the first returned value is the distance on the x-axis, and the second
	 * is the distance om the y-axis 
	 * @param img1
	 * @param img2
	 * @return
	 */
	public int[] getDistancesBetweenViews(ImageView img1, ImageView img2) {
		int[] result = new int[2];
		// saves the locations of the image views
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];
        // Both positions are absolute screen pixels, so the difference holds even if the views sit
        // in different parents. For example, img1 at (0,100) and img2 at (0,300) gives {0, 200}.
        img1.getLocationOnScreen(loc1);
        img2.getLocationOnScreen(loc2);
        
        int img1X = loc1[0];
        int img1Y = loc1[1];
        int img2X = loc2[0];
        int img2Y = loc2[1];
        
        // saves the distance between the views
        int img1XDist = img2X - img1X;
        result[0] = img1XDist;
        int img1YDist = img2Y - img1Y;
        result[1] = img1YDist;
        return result;
	}
	
	
	/**
	 * Indices are child positions in rootLayout, and both children must be ImageViews or the casts
	 * throw.
	 */
	public void swapAnimation(int indx1, int indx2) {
		
		ImageView img1 = (ImageView) rootLayout.getChildAt(indx1);
		ImageView img2 = (ImageView) rootLayout.getChildAt(indx2);
		// saves the distance between the views
		int[] deltasBetweenViews = getDistancesBetweenViews(img1, img2);
		int img1XDist = deltasBetweenViews[0];
		int img1YDist = deltasBetweenViews[1];
		
		// view1 moved to view2's position
        TranslateAnimation anim1 = new TranslateAnimation(0, img1XDist, 
        												 0, img1YDist);
        // view2 moved to view1's position
        TranslateAnimation anim2 = new TranslateAnimation(0, -img1XDist, 
				  0, -img1YDist);
        // set animation for view 2 (we don't use a listener since there's no 
        // need)
        anim2.setDuration(DURATION);
        
        // set animation listener only for view 1
        anim1.setDuration(DURATION);
        // Arguments are (new, old) because view 1 ends at indx2. Only anim1 gets this listener, so
        // the layout swap runs once. A second listener would swap the views back.
        PosSwitchAnimListener mal = new PosSwitchAnimListener(indx2, indx1);
        // set animation listener for the first view (the one that points to 
        // the other position)
        anim1.setAnimationListener(mal);
        
        Logger.log(Logger.LogLevel.INFO, "updated6");
        
        img2.startAnimation(anim2);
        img1.startAnimation(anim1);
	}
	
	public class WithoutPosSwitchAnimListener implements Animation.AnimationListener {

		ImageView imgView;
		
		public WithoutPosSwitchAnimListener(ImageView imgView) {
			this.imgView = imgView;
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
		
	}
	
	public class PosSwitchAnimListener implements Animation.AnimationListener {
		
		ImageView imageInNewPos;
		ImageView imageInOldPos;
		
		int newPosition;
		int oldPosition;
		
		/**
		 * creates an animation listener. this animation listener will switch between the views
		 * positions in rootLayout when appropriate
		 * @param newPosition - the position which the view will finish in
		 * @param oldPosition - the position which the view started from 
		 */
		public PosSwitchAnimListener(int newPosition, int oldPosition) {
			this.newPosition = newPosition;
			this.oldPosition = oldPosition;
			
			// Read at construction time, before any reordering has happened.
			imageInOldPos = (ImageView) rootLayout.getChildAt(oldPosition);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// The swap is posted to the current thread's looper, so the children are moved after
			// this end callback returns rather than during it.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					swapViewsInLinear(rootLayout, PosSwitchAnimListener.this.newPosition, 
							  PosSwitchAnimListener.this.oldPosition);
				}
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
	
	/**
	 * Swaps two children of root. The order of the two indices does not matter, because they are
	 * sorted into upper and lower first.
	 */
	public void swapViewsInLinear(LinearLayout root, int indx1, int indx2) {
		int upperIndx;
		int bottIndx;
		
		if (indx1 > indx2) {
			upperIndx = indx2;
			bottIndx = indx1;
		} else {
			upperIndx = indx1;
			bottIndx = indx2;
		}
		
		ImageView child1 = (ImageView)root.getChildAt(upperIndx);
		ImageView child2 = (ImageView)root.getChildAt(bottIndx);
		
		// Removing the upper child first shifts every later child up by one, hence bottIndx - 1.
		root.removeViewAt(upperIndx);
		root.removeViewAt(bottIndx - 1);
		
		// Inserting at upperIndx first undoes that shift, so bottIndx is correct again for the
		// second insert. For example, swapping 1 and 3 in A B C D gives A C D, then A C, then A D
		// C, then A D C B.
		root.addView(child2, upperIndx);
		root.addView(child1, bottIndx);
	}
}
