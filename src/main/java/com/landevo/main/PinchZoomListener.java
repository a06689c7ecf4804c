/*
 * Scale-gesture handler that multiplies the selected view's scale by each step's scale factor,
 * swallowing exceptions and always reporting the event as handled.
 */
package com.landevo.main;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	private NE_GridActivity activity;

	public PinchZoomListener(NE_GridActivity activity) {
      this.activity = activity;
	}

	public final boolean onScale(ScaleGestureDetector detector) {
	    try {
	    	float scale = this.activity.selectedView.getScale() * detector.getScaleFactor();
	    	// The result is held between 0.1 and 10: a scale of 8 times 1.5 gives 12, which is
	    	// stored as 10.
	    	float clamped = Math.max(0.1F, Math.min(scale, 10.0F));
	    	this.activity.selectedView.setScale(clamped);
	    	return true;
	    } catch (Exception e) {
	    	
	    }
		return true;
		
	}
}
