/*
 * Appends the canvasViews entry at its index to the end of the container, reading the list when it
 * runs; ReorderUpdateRunnable queues these in index order.
 */
package com.landevo.main;

final class ReorderAddChildRunnable implements Runnable
{
    private ReorderUpdateRunnable parent;
    private int index;
    
    @Override
    public final void run() {
        this.parent.parent.activity.container.addView(this.parent.parent.activity.canvasViews.get(this.index));
    }
    
    ReorderAddChildRunnable(final ReorderUpdateRunnable parent, final int index) {
        super();
        this.parent = parent;
        this.index = index;
    }
}
