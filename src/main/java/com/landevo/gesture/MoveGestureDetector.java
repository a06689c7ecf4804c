package com.landevo.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * MoveGestureDetector.java
 *
 * MoveGestureDetector is designed to respond to when a user moves their finger
 * (or two fingers) across the screen. It extends BaseGestureDetector, and
 * reports to an OnMoveGestureListener when this detector is triggered.
 */
public final class MoveGestureDetector extends BaseGestureDetector {

    /**
     * One instance is shared by every detector and returned from getFocusDelta, so callers must
     * not change it.
     */
    private static final PointF EMPTY_PVECTOR = new PointF();

    private final OnMoveGestureListener listener;

    // Focal points of the current and the previous event
    private PointF currFocusPoint;
    private PointF prevFocusPoint;
    private PointF focusDelta = new PointF();

    // Accumulated focus delta
    private PointF focusExDelta = new PointF();

    /**
     * Since the actual BaseGestureDetector class is already taken care of,
     * the only functionality left to override is the handlers for the starting
     * and in-progress events, as well as updating the values that keep track
     * of the points.
     */
    @Override
    protected final void handleStartEvent(final int action, final MotionEvent event) {
        // ACTION_DOWN only records the baseline. The first ACTION_MOVE sets inProgress but is not
        // reported; reporting starts with the next move.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                resetState();
                // This must come before updateStateByEvent, which reads prevEvent.
                prevEvent = MotionEvent.obtain(event);
                updateStateByEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                inProgress = true;
                break;

            default:
                break;
        }
    }

    @Override
    protected final void handleInProgressEvent(final int action, final MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                resetState();
                return;
            }

            case MotionEvent.ACTION_MOVE: {
                updateStateByEvent(event);
                // Only accept the event if the relative pressure is above 67%
                // of the previous event's pressure
                if (currPressure / prevPressure > 0.67f) {
                    // true makes this event the new reference, so the next delta is measured from
                    // here. false keeps the old reference, so the deltas grow from it.
                    final boolean updatePrevious = listener.onMove(this);
                    if (updatePrevious) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected final void updateStateByEvent(final MotionEvent curr) {
        super.updateStateByEvent(curr);

        final MotionEvent prev = prevEvent;

        // Get focus point of current and past to determine delta
        currFocusPoint = determineFocalPoint(curr);
        prevFocusPoint = determineFocalPoint(prev);
        // When the finger count changes, the two averages are not comparable, so the delta is
        // zero. Example: going from one finger at (100,100) to two fingers that average to
        // (150,100) would otherwise report a 50 px jump.
        focusDelta = (prev.getPointerCount() != curr.getPointerCount()) ?
                EMPTY_PVECTOR :
                new PointF(currFocusPoint.x - prevFocusPoint.x, currFocusPoint.y - prevFocusPoint.y);
        focusExDelta.x += focusDelta.x;
        focusExDelta.y += focusDelta.y;
    }

    /**
     * This is the plain average of all pointers, e.g. (0,0) and (100,50) give (50,25). A
     * MotionEvent always has at least one pointer, so pCount is never 0.
     */
    private static PointF determineFocalPoint(final MotionEvent e) {
        // Determine focal point
        final int pCount = e.getPointerCount();

        float x = 0;
        float y = 0;

        for (int i = 0; i < pCount; i++) {
            x += e.getX(i);
            y += e.getY(i);
        }

        return new PointF(x / pCount, y / pCount);
    }

    /**
     * Constructor
     * Note the requirement: a context to know what we're looking at, and what
     * resources to use, as well as a listener implementing the OnMoveGestureListener
     * interface
     *
     * @param context
     * @param listener
     */
    public MoveGestureDetector(final Context context, final OnMoveGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * To use the focus delta by the user gesture
     * This not the pure result of the user end point
     */
    public final PointF getFocusDelta() {
        // This is the live field, not a copy, and it may be the shared zero vector.
        return focusDelta;
    }
}
