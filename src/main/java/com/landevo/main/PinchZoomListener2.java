/*
 * Scales the selected layer by each pinch step's factor, clamping the result to 0.1 to 10. For
 * example, scale 8 with factor 1.5 gives 12, which is stored as 10. With no selected view the
 * exception is caught.
 */
package com.landevo.main;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener2 extends
        android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public PinchZoomListener2(EditorBaseActivity photoEditActivity)
    {
        activity = photoEditActivity;
    }

    private EditorBaseActivity activity;

    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        try
        {
            activity.selectedView.setScale(Math.max(0.1F, Math.min(detector.getScaleFactor() * activity.selectedView.getScale(), 10.0F)));
        }
        catch (Exception e)
        {
        }

        return true;
    }
}
