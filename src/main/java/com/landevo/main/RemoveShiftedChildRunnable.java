/*
 * Same as RemoveChildRunnable, used on the forward-move path: it removes whichever panel child is
 * at index when it finally runs.
 */
package com.landevo.main;

final class RemoveShiftedChildRunnable implements Runnable {
    private final int index;
    private ChildReorderListener owner;

    RemoveShiftedChildRunnable(ChildReorderListener childReorderListener, int i) {
        this.owner = childReorderListener;
        this.index = i;
    }

    @Override
    public final void run() {
        this.owner.activity.panel.removeView(this.owner.activity.panel.getChildAt(this.index));
    }
}
