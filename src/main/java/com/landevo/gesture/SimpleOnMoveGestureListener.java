package com.landevo.gesture;

/**
 * SimpleOnMoveGestureListener.java This class is just a worker class that
 * silences the default responses of the OnMoveGestureListener unless specified
 * in subclasses.
 */
public class SimpleOnMoveGestureListener implements OnMoveGestureListener {

	/**
	 * Returning false keeps the earlier event as the reference, so each delta is measured from it.
	 */
	@Override
	public boolean onMove(MoveGestureDetector detector) {
		return false;
	}
}
