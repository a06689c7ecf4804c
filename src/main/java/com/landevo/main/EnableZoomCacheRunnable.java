/*
 * Reverses DisableZoomCacheRunnable for every slot of the current layout: it turns off each
 * ImageZoom's drawing cache and enables the view again so it can be used.
 */
package com.landevo.main;

import com.landevo.model.SlotView;
import com.view.imagezoom.ImageZoom;

import java.util.List;

final class EnableZoomCacheRunnable implements Runnable {
    private NE_GridActivity activity;

    EnableZoomCacheRunnable(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void run() {
        for (SlotView slotView : (List<SlotView>) this.activity.currentLayout.getSlots()) {
            ImageZoom imageView = slotView.getImageView();
            imageView.setDrawingCacheEnabled(false);
            imageView.buildDrawingCache(false);
            imageView.setEnabled(true);
        }
    }
}
