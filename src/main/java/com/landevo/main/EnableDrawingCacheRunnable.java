/*
 * Turns on and builds the drawing cache of every slot image view and disables each view, so the
 * slots ignore input until DisableDrawingCacheRunnable reverses both steps.
 */
package com.landevo.main;

import com.landevo.model.SlotView;
import com.view.imagezoom.ImageZoom;

import java.util.Iterator;

final class EnableDrawingCacheRunnable implements Runnable
{
    private NE_BlurActivity activity;
    
    @Override
    public final void run() {
        final Iterator<SlotView> iterator = this.activity.slotLayout.getSlots().iterator();
        while (iterator.hasNext()) {
            final ImageZoom imageView = iterator.next().getImageView();
            imageView.setDrawingCacheEnabled(true);
            // With true the cache is built auto-scaled.
            imageView.buildDrawingCache(true);
            imageView.setDrawingCacheQuality(1048576);
            imageView.setEnabled(false);
        }
    }
    
    EnableDrawingCacheRunnable(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
