package com.landevo.main;

import android.graphics.PointF;

import com.landevo.gesture.MoveGestureDetector;
import com.landevo.gesture.SimpleOnMoveGestureListener;

public final class PanGestureListener2 extends SimpleOnMoveGestureListener {
    private NE_GridActivity activity;

    public PanGestureListener2(NE_GridActivity paramNE_GridActivity) {
	       this.activity = paramNE_GridActivity;
        }

	public final boolean onMove(MoveGestureDetector paramMoveGestureDetector) {
	    try {
	    	// Adds the focus movement since the last event to the selected view's position. Any
	    	// exception, such as no selected view, is swallowed.
	    	PointF localPointF = paramMoveGestureDetector.getFocusDelta();
    		float f2 = localPointF.y + this.activity.selectedView.getPosY();
    		float f1 = localPointF.x + this.activity.selectedView.getPosX();
    		this.activity.selectedView.setPosX(f1);
    		this.activity.selectedView.setPosY(f2);
    	} catch (Exception localException) {
        }
        return true;
    }
}
