/*
 * Turns on the drawing cache of every slot's ImageZoom in the current layout and disables each
 * one; EnableZoomCacheRunnable reverses both changes.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;
import com.view.imagezoom.ImageZoom;

import java.util.List;

final class DisableZoomCacheRunnable implements Runnable {
    private NE_GridActivity activity;

    DisableZoomCacheRunnable(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    /**
     * Builds each slot image's drawing cache at high quality and disables the view.
     */
    @Override
    public final void run() {
        for (SlotView slotView : (List<SlotView>) this.activity.currentLayout.getSlots()) {
            ImageZoom imageView = slotView.getImageView();
            imageView.setDrawingCacheEnabled(true);
            imageView.buildDrawingCache(true);
            // The quality flag is set after the cache has been built, so it applies to later
            // rebuilds of this cache and not to the one just made.
            imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            imageView.setEnabled(false);
        }
    }
}
