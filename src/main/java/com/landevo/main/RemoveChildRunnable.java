/*
 * Removes the panel child at index when the runnable runs, so the index refers to the panel's
 * children at that moment.
 */
package com.landevo.main;

final class RemoveChildRunnable implements Runnable {
    private final int index;
    private ChildReorderListener owner;

    RemoveChildRunnable(ChildReorderListener childReorderListener, int i) {
        this.owner = childReorderListener;
        this.index = i;
    }

    @Override
    public final void run() {
        this.owner.activity.panel.removeView(this.owner.activity.panel.getChildAt(this.index));
    }
}
