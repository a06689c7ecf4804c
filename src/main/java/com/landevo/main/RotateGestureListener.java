/*
 * Rotate-gesture handler that turns the selected view by each step's rotation delta, swallowing
 * exceptions and reporting every event as handled.
 */
package com.landevo.main;

import com.landevo.gesture.RotateGestureDetector;
import com.landevo.gesture.SimpleOnRotateGestureListener;

public final class RotateGestureListener extends SimpleOnRotateGestureListener {
	private NE_GridActivity activity;

	public RotateGestureListener(NE_GridActivity activity) {
		this.activity = activity;
	}

	public final boolean onRotate(RotateGestureDetector detector) {
	    try {
	    	// The delta is subtracted, so a detector delta of 15 turns a view at 30 degrees to 15.
	    	float angle = this.activity.selectedView.getAngle() - detector.getRotationDegreesDelta();
	    	this.activity.selectedView.setAngle(angle);
	    	return true;
	    } catch (Exception e) {
	    	
       }
	    return true;
	}
}
