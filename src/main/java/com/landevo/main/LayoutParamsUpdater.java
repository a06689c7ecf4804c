/*
 * Posted from GridItemListener after an aspect-ratio change. It sizes the overlay image, the frame
 * image and every sticker with one shared params object.
 */
package com.landevo.main;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;

final class LayoutParamsUpdater implements Runnable {
   private GridItemListener owner;

    LayoutParamsUpdater(GridItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FrameLayout.LayoutParams params;
        // Ratio 3 uses the full width and fixedHeight, with gravity 0; every other value fills the
        // parent.
        if(this.owner.activity.pendingIndex == 3) {
            params = new FrameLayout.LayoutParams(-1, this.owner.activity.fixedHeight, 0);
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        this.owner.activity.overlayImage.setLayoutParams(params);
        this.owner.activity.frameImage.setLayoutParams(params);
        // Each sticker gets the same params instance as the overlay and frame, so all of them
        // share one size.
        Iterator stickerIterator = this.owner.activity.stickers.iterator();

        while(stickerIterator.hasNext()) {
            View sticker = (View)stickerIterator.next();
            sticker.setLayoutParams(params);
        }

    }
}
