/*
 * Appends to the activity's panel the stickers entry at its index, looked up when it runs;
 * AddShiftedChildrenRunnable creates one per position.
 */
package com.landevo.main;

import android.view.View;

final class AddShiftedChildRunnable implements Runnable {
    private final int index;
    private AddShiftedChildrenRunnable owner;

    AddShiftedChildRunnable(AddShiftedChildrenRunnable addShiftedChildrenRunnable, int i) {
        this.owner = addShiftedChildrenRunnable;
        this.index = i;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.panel.addView((View) this.owner.owner.activity.stickers.get(this.index));
    }
}
