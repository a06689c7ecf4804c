/*
 * Turns the selected layer by each rotate step, subtracting the detector's degree delta: 30
 * degrees with a delta of 5 becomes 25. With no selected view the exception is caught, and the
 * event still counts as handled.
 */
package com.landevo.main;

import com.landevo.gesture.RotateGestureDetector;
import com.landevo.gesture.SimpleOnRotateGestureListener;

public final class RotateGestureListener2 extends
        SimpleOnRotateGestureListener {

    public RotateGestureListener2(EditorBaseActivity photoEditActivity) {
        activity = photoEditActivity;
    }

    private EditorBaseActivity activity;

    @Override
    public final boolean onRotate(RotateGestureDetector detector)
    {
        try
        {
            activity.selectedView.setRotationDegrees(activity.selectedView.getRotationDegrees() - detector.getRotationDegreesDelta());
        }
        catch (Exception e)
        {
        }
        return true;
    }
}
