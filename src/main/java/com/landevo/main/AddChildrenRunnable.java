/*
 * Queues one AddChildRunnable per stickers entry, from startIndex to the end of the list, so views
 * are appended in list order after any removals posted earlier.
 */
package com.landevo.main;

final class AddChildrenRunnable implements Runnable {
    private final int startIndex;
    final ChildReorderListener owner;

    AddChildrenRunnable(ChildReorderListener childReorderListener, int i) {
        this.owner = childReorderListener;
        this.startIndex = i;
    }

    @Override
    public final void run() {
        for (int i = this.startIndex; i < this.owner.activity.stickers.size(); i++) {
            this.owner.activity.panel.post(new AddChildRunnable(this, i));
        }
    }
}
