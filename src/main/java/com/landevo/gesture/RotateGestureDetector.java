/*
 * Rotation is tracked from the vector between pointers 0 and 1. A gesture starts when a second
 * finger goes down, and only once neither finger lies within the edge slop of the screen. While
 * the gesture runs, each accepted move calls the listener. The listener's answer decides whether
 * that event becomes the new reference, so the angle is measured either step by step or from the
 * last kept event. A pointer going up or a cancel ends the gesture through resetState.
 */
package com.landevo.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * RotateGestureDetector.java
 *
 * The detector to detect the user's rotation gesture.
 * Using this detector to rotate the photo
 */

public final class RotateGestureDetector extends TwoFingerGestureDetector {

    /**
     * Set when a gesture is held back because a finger is near an edge. Only then do later moves
     * re-check the edges.
     */
    private boolean sloppyGesture;
    private final OnRotateGestureListener listener;

    /**
     * Constructor, standard Android context required.
     *
     * @param context
     */
    public RotateGestureDetector(final Context context, final OnRotateGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected final void handleInProgressEvent(final int action, final MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                // The finger vectors are refreshed before the reset while both pointers are still
                // in the event.
                updateStateByEvent(event);
                resetState();
                break;

            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);

                // Only accept the event if the relative pressure is above 67%
                // of the previous event's pressure
                if (currPressure / prevPressure > 0.67f) {
                    // If the listener returns false, prevEvent stays as it was, so the next delta
                    // spans every move since the last kept event.
                    if (listener.onRotate(this)) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;
        }
    }

    @Override
    protected final void handleStartEvent(final int action, final MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                resetState();
                // prevEvent must exist before updateStateByEvent, which reads pointers 0 and 1
                // from it.
                prevEvent = MotionEvent.obtain(event);
                updateStateByEvent(event);

                // The gesture only starts when no pointer is close to the screen edge
                sloppyGesture = isSloppyGesture(event);
                if (!sloppyGesture) {
                    inProgress = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A gesture that was not held back at pointer-down needs no edge re-check.
                if (!sloppyGesture) {
                    break;
                }

                sloppyGesture = isSloppyGesture(event);
                if (!sloppyGesture) {
                    inProgress = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (!sloppyGesture) {
                    break;
                }
                break;
        }
    }

    @Override
    protected final void resetState() {
        super.resetState();

        // Cleared so that the next pointer-down starts without a held-back flag.
        sloppyGesture = false;
    }

    public final float getRotationDegreesDelta() {
        // This is the previous angle minus the current one, converted to degrees. For example, a
        // previous vector (1, 0) at 0 and a current vector (0, 1) at π/2 give -90. The result is
        // not wrapped, so it can fall anywhere between -360 and 360.
        final double diffRadians = Math.atan2(prevFingerDiffY, prevFingerDiffX) - Math.atan2(currFingerDiffY, currFingerDiffX);
        return (float)(180 * diffRadians / Math.PI);
    }

}
