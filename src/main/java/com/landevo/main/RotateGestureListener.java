package com.landevo.main;

import com.landevo.gesture.RotateGestureDetector;
import com.landevo.gesture.SimpleOnRotateGestureListener;

public final class RotateGestureListener extends SimpleOnRotateGestureListener {
	private NE_GridActivity activity;

	public RotateGestureListener(NE_GridActivity paramNE_GridActivity) {
		this.activity = paramNE_GridActivity;
	}

	public final boolean onRotate(RotateGestureDetector paramRotateGestureDetector) {
	    try {
	    	// The delta is subtracted, so the angle changes opposite to the detector's sign.
	    	// Exceptions such as a missing selected view are ignored.
	    	float f = this.activity.selectedView.getAngle() - paramRotateGestureDetector.getRotationDegreesDelta();
	    	this.activity.selectedView.setAngle(f);
	    	return true;
	    } catch (Exception localException) {
	    	
       }
	    return true;
	}
}
