/*
 * Move-gesture handler for the grid editor: each move step shifts the selected view by the
 * detector's focus delta.
 */
package com.landevo.main;

import android.graphics.PointF;

import com.landevo.gesture.MoveGestureDetector;
import com.landevo.gesture.SimpleOnMoveGestureListener;

public final class PanGestureListener2 extends SimpleOnMoveGestureListener {
    private NE_GridActivity activity;

    public PanGestureListener2(NE_GridActivity activity) {
	       this.activity = activity;
        }

	public final boolean onMove(MoveGestureDetector detector) {
	    try {
	    	// The delta covers only the last step, so adding it to the current position builds up
	    	// the drag: at x 100, a delta of 5 moves the view to 105.
	    	PointF delta = detector.getFocusDelta();
    		float y = delta.y + this.activity.selectedView.getPosY();
    		float x = delta.x + this.activity.selectedView.getPosX();
    		this.activity.selectedView.setPosX(x);
    		this.activity.selectedView.setPosY(y);
    	} catch (Exception e) {
        }
        return true;
    }
}
