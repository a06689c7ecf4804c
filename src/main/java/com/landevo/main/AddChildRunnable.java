/*
 * Re-adds one view to the activity's panel: the stickers entry at its index, read when the
 * runnable runs rather than when it is queued.
 */
package com.landevo.main;

import android.view.View;

final class AddChildRunnable implements Runnable {
    private final int index;
    private AddChildrenRunnable owner;

    AddChildRunnable(AddChildrenRunnable addChildrenRunnable, int i) {
        this.owner = addChildrenRunnable;
        this.index = i;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.panel.addView((View) this.owner.owner.activity.stickers.get(this.index));
    }
}
