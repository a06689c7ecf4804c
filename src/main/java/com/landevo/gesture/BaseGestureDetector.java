package com.landevo.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * BaseGestureDetector.java
 * This is an abstract base class for different gesture detectors, such as
 * two-finger gestures or move gestures. To create a subclass, implement the
 * methods contained within this class.
 */
abstract public class BaseGestureDetector {

	protected final Context context;

	protected float prevPressure;
	protected float currPressure;

	/**
	 * Previous event and the current event happened from the user interaction
	 */
	protected MotionEvent prevEvent;
	private MotionEvent currEvent;

	protected boolean inProgress;

	public BaseGestureDetector(Context context) {
		this.context = context;
	}
	
	/**
	 * Always returns true, whatever the handler did with the event.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP compare equal no
		// matter which finger triggered them.
		final int action = event.getAction() & MotionEvent.ACTION_MASK;

		if (inProgress) {
			handleInProgressEvent(action, event);
		} else {
			handleStartEvent(action, event);
		}
		
		return true;
	}

	
	/**
	 * Set the reference for the two current motion event and the previous, current pressures
	 * @param event Current motion event came from the user's gesture
	 * */
	protected void updateStateByEvent(MotionEvent event) {
		// prevEvent must already be set; it is read below with no null check.
		final MotionEvent prev = prevEvent;

		if (currEvent != null) {
			currEvent.recycle();
			currEvent = null;
		}
		// The event passed in may be reused by the framework after dispatch, so a private copy is
		// kept and the old copy is recycled first.
		currEvent = MotionEvent.obtain(event);

		final long prevEventTimeout = event.getEventTime() - prev.getEventTime();

		// Pressure is taken from the pointer this action refers to, in both events.
		currPressure = event.getPressure(event.getActionIndex());
		prevPressure = prev.getPressure(prev.getActionIndex());
		
	}

	/**
	 * Reset the status, release the motion event reference
	 * */
	protected void resetState() {
		// After this, a new prevEvent must be obtained before updateStateByEvent runs again.
		if (prevEvent != null) {
			prevEvent.recycle();
			prevEvent = null;
		}
		if (currEvent != null) {
			currEvent.recycle();
			currEvent = null;
		}
		inProgress = false;
	}
	
	/**
	 * Handle the motion event when the user interaction is on progress
	 * @param action
	 * @param event
	 */
	protected abstract void handleInProgressEvent(int action,
			MotionEvent event);
	
	
	/**
	 * Event which is called when the user interaction is started
	 * @param action
	 * @param event
	 */
	protected abstract void handleStartEvent(int action, MotionEvent event);
}
