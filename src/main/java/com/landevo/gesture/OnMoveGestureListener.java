package com.landevo.gesture;

/**
 * OnMoveGestureListener.java
 *
 * Responder class for the MoveGestureDetector. For simplicity, it is not being
 * broken up further.
 */

public interface OnMoveGestureListener {

	/**
	 * Responder called when the user's motion is detected.
	 * 
	 * @param detector
	 * @return
	 */
	public boolean onMove(MoveGestureDetector detector);
}
