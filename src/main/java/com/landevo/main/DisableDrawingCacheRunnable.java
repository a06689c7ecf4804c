/*
 * Reverses EnableDrawingCacheRunnable on every slot image view: the drawing cache is turned off
 * and the view is enabled again so it takes input.
 */
package com.landevo.main;

import com.landevo.model.SlotView;
import com.view.imagezoom.ImageZoom;

import java.util.Iterator;

final class DisableDrawingCacheRunnable implements Runnable
{
    private NE_BlurActivity activity;
    
    @Override
    public final void run() {
        final Iterator<SlotView> iterator = this.activity.slotLayout.getSlots().iterator();
        while (iterator.hasNext()) {
            final ImageZoom imageView = iterator.next().getImageView();
            imageView.setDrawingCacheEnabled(false);
            // The views stay disabled from EnableDrawingCacheRunnable until the next line runs.
            imageView.buildDrawingCache(false);
            imageView.setEnabled(true);
        }
    }
    
    DisableDrawingCacheRunnable(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
