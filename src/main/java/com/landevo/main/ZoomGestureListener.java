package com.landevo.main;

import com.landevo.gesture.RotateGestureDetector;
import com.landevo.gesture.SimpleOnRotateGestureListener;

/**
 * On each rotate step, subtracts the rotation delta in degrees from the selected sticker's angle.
 */
public final class ZoomGestureListener extends SimpleOnRotateGestureListener {

    private NE_BlurActivity activity;

    @Override
    public final boolean onRotate(RotateGestureDetector rotategesturedetector)
    {
        // Any exception, such as no sticker being selected, is swallowed, and the event still
        // counts as handled.
        try
        {
        activity.currentSticker.setAngle(activity.currentSticker.getAngle() - rotategesturedetector.getRotationDegreesDelta());
        }catch(Exception e){}
        return true;
    }

    public ZoomGestureListener(NE_BlurActivity neblurimpl)
    {
        activity = neblurimpl;
    }
}
