/*
 * Posts one append per canvasViews entry from startIndex onward; because posted runnables run in
 * order, the container is refilled in list order after the removals.
 */
package com.landevo.main;

final class ShiftUpdateRunnable implements Runnable
{
    final DragReorderListener parent;
    private int startIndex;
    
    @Override
    public final void run() {
        for (int i = this.startIndex; i < this.parent.activity.canvasViews.size(); ++i) {
            this.parent.activity.container.post(new ShiftAddChildRunnable(this, i));
        }
    }
    
    ShiftUpdateRunnable(final DragReorderListener parent, final int startIndex) {
        super();
        this.parent = parent;
        this.startIndex = startIndex;
    }
}
