/*
 * Removes the container child at pendingIndex as read at run time, so every queued copy uses the
 * last value DragReorderListener set.
 */
package com.landevo.main;

final class ShiftRemoveChildRunnable implements Runnable
{
    private DragReorderListener parent;
    
    @Override
    public final void run() {
        this.parent.activity.container.removeView(this.parent.activity.container.getChildAt(this.parent.activity.pendingIndex));
    }
    
    ShiftRemoveChildRunnable(final DragReorderListener parent) {
        super();
        this.parent = parent;
    }
}
