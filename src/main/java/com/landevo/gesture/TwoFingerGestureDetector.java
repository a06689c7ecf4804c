package com.landevo.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * TwoFingerGestureDetector.java
 * This abstract class is used to abstract a certain type of gesture detector
 * that only cares about two pointers and how they interact.
 */

abstract public class TwoFingerGestureDetector extends BaseGestureDetector {

    /**
     * This is the platform edge slop in pixels, already scaled for screen density.
     */
    private final float edgeSlop;

    // Previous finger difference vector
    protected float prevFingerDiffX;
    protected float prevFingerDiffY;
    // Current finger difference vector
    protected float currFingerDiffX;
    protected float currFingerDiffY;

    // Screen bounds minus the edge slop
    private float maxX;
    private float maxY;

    /**
     * Constructor which accepts a standard Android context
     *
     * @param context
     */
    public TwoFingerGestureDetector(final Context context) {
        super(context);

        ViewConfiguration config = ViewConfiguration.get(context);
        edgeSlop = config.getScaledEdgeSlop();
    }

    /**
     * This function takes a new incoming MotionEvent and parses out the key
     * positional information
     *
     * @param currEvent
     */

    @Override
    protected final void updateStateByEvent(final MotionEvent currEvent) {
        // Both prevEvent and currEvent must have at least two pointers, because index 1 is read
        // from each.
        super.updateStateByEvent(currEvent);

        final MotionEvent prevEvent = this.prevEvent;

        final float px0 = prevEvent.getX(0);
        final float py0 = prevEvent.getY(0);
        final float px1 = prevEvent.getX(1);
        final float py1 = prevEvent.getY(1);
        // This is the vector from finger 0 to finger 1, e.g. fingers at (100,200) and (300,200)
        // give (200,0).
        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        prevFingerDiffX = pvx;
        prevFingerDiffY = pvy;

        final float cx0 = currEvent.getX(0);
        final float cy0 = currEvent.getY(0);
        final float cx1 = currEvent.getX(1);
        final float cy1 = currEvent.getY(1);
        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        currFingerDiffX = cvx;
        currFingerDiffY = cvy;
    }

    /**
     * This method detects sloppy gestures. Sloppy gestures are those which
     * occur when the user gets close to the edge of the screen and some part of
     * their hand interferes with the touch events.
     *
     * @param event Incoming MotionEvent
     * @return true if sloppy, false otherwise
     */
    protected final boolean isSloppyGesture(MotionEvent event) {

        // As orientation can change, query the metrics in touch down
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a width of 1080 with a slop of 24 gives maxX 1056, so a touch at x 1060 falls
        // in the edge band.
        maxX = metrics.widthPixels - edgeSlop;
        maxY = metrics.heightPixels - edgeSlop;

        float edgeSlop = this.edgeSlop;
        float rightSlop = maxX;
        float bottomSlop = maxY;

        float x0 = event.getRawX();
        float y0 = event.getRawY();
        float x1 = getRawX(event, 1);
        float y1 = getRawY(event, 1);

        boolean p0sloppy = x0 < edgeSlop || y0 < edgeSlop
                || x0 > rightSlop || y0 > bottomSlop;
        boolean p1sloppy = x1 < edgeSlop || y1 < edgeSlop
                || x1 > rightSlop || y1 > bottomSlop;

        // One finger in the edge band is enough to make the gesture sloppy.
        if (p0sloppy && p1sloppy) {
            return true;
        } else if (p0sloppy) {
            return true;
        } else if (p1sloppy) {
            return true;
        }
        return false;
    }

    private static float getRawX(MotionEvent event, int pointerIndex) {
        float offset = event.getRawX() - event.getX();
        // An index past the pointer count returns 0, which is below edgeSlop. So with only one
        // finger down, the gesture always counts as sloppy.
        if (pointerIndex < event.getPointerCount()) {
            return event.getX(pointerIndex) + offset;
        }
        return 0f;
    }

    private static float getRawY(MotionEvent event, int pointerIndex) {
        float offset = event.getRawY() - event.getY();
        if (pointerIndex < event.getPointerCount()) {
            return event.getY(pointerIndex) + offset;
        }
        return 0f;
    }

    @Override
    protected abstract void handleInProgressEvent(int action, MotionEvent event);

    @Override
    protected abstract void handleStartEvent(int action, MotionEvent event);
}
