/*
 * Moves the selected layer by the drag's focus delta on each move event, adding the delta to its x
 * and y positions. With no selected view the exception is caught, and the event is still reported
 * as handled.
 */
package com.landevo.main;

import android.graphics.PointF;

import com.landevo.gesture.MoveGestureDetector;
import com.landevo.gesture.SimpleOnMoveGestureListener;

public final class PanGestureListener3 extends SimpleOnMoveGestureListener {


    private EditorBaseActivity activity;

    public PanGestureListener3(EditorBaseActivity photoEditActivity) {
        activity = photoEditActivity;
    }

    @Override
    public final boolean onMove(MoveGestureDetector detector) {
        try
        {
            PointF focusDelta = detector.getFocusDelta();
            float f1 = activity.selectedView.getPositionY() + focusDelta.y;

            activity.selectedView.setPositionX(activity.selectedView.getPositionX() + focusDelta.x);
            activity.selectedView.setPositionY(f1);

        }
        catch (Exception e) {
        }
        return true;
    }
}
