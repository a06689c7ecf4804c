/*
 * Picasso callback for a photo loaded into the current slot: success marks that slot enabled and
 * records photoUri's path at its index, failure marks it disabled and leaves the stored path as it
 * was; the slot is read when the callback runs.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class ImagePathListener implements Callback
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onSuccess() {
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), true);
        this.activity.slotPaths[this.activity.currentSlot.getIndex()] = this.activity.photoUri.getPath();
    }
    
    @Override
    public final void onError() {
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), false);
    }
    
    ImagePathListener(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
