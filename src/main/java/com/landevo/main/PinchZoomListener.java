package com.landevo.main;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	private NE_GridActivity activity;

	public PinchZoomListener(NE_GridActivity paramNE_GridActivity) {
      this.activity = paramNE_GridActivity;
	}

	public final boolean onScale(ScaleGestureDetector paramScaleGestureDetector) {
	    try {
	    	float f1 = this.activity.selectedView.getScale() * paramScaleGestureDetector.getScaleFactor();
	    	// Scale is clamped to 0.1..10; e.g. 8 times 1.5 gives 12, which is stored as 10.
	    	// Errors are ignored.
	    	float f2 = Math.max(0.1F, Math.min(f1, 10.0F));
	    	this.activity.selectedView.setScale(f2);
	    	return true;
	    } catch (Exception localException) {
	    	
	    }
		return true;
		
	}
}
