/*
 * Move-gesture handler that shifts the activity's currentSticker by the gesture's focus delta on
 * both axes. When no sticker is selected the exception is swallowed, and the method returns true
 * in every case.
 */
package com.landevo.main;

import android.graphics.PointF;

import com.landevo.gesture.MoveGestureDetector;
import com.landevo.gesture.SimpleOnMoveGestureListener;

public final class PanGestureListener extends SimpleOnMoveGestureListener {

    private NE_BlurActivity activity;

    @Override
    public final boolean onMove(MoveGestureDetector movegesturedetector)
    {
        try
        {
            PointF pointf = movegesturedetector.getFocusDelta();
            float f = activity.currentSticker.getTranslateY() + pointf.y;
            activity.currentSticker.setTranslateX(pointf.x + activity.currentSticker.getTranslateX());
            activity.currentSticker.setTranslateY(f);
        }
        catch(Exception exception) { }
        return true;
    }

    public PanGestureListener(NE_BlurActivity neblurimpl)
    {
        activity = neblurimpl;
    }
}
