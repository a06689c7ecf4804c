package com.landevo.gesture;

/**
 * SimpleOnRotateGestureListener.java
 * This class is just a worker class that
 * silences the default responses of the OnRotateGestureListener unless specified
 * in subclasses.
 */
public class SimpleOnRotateGestureListener implements OnRotateGestureListener {

    /**
     * Returning false keeps the starting event as the reference, so the rotation is measured from
     * the start of the gesture.
     */
    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        return false;
    }

}
