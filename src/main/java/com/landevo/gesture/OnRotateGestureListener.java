package com.landevo.gesture;

/**
 * OnRotateGestureListener.java
 * Responder class for the RotateGestureDetector. For simplicity, it is not being
 * broken up further.
 */

public interface OnRotateGestureListener {

    /**
     * Called when a rotation occurs. Return true to make the current event
     * the new reference for the following events.
     *
     * @param detector
     * @return
     */
    public boolean onRotate(RotateGestureDetector detector);

}
