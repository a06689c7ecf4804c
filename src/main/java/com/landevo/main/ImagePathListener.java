package com.landevo.main;

final class ImagePathListener implements it.sephiroth.android.library.a.l
{
    private NE_BlurActivity activity;
    
    @Override
    public final void a() {
        // Both maps are keyed by the current slot index, read when the callback fires.
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), true);
        this.activity.slotPaths[this.activity.currentSlot.getIndex()] = this.activity.photoUri.getPath();
    }
    
    @Override
    public final void b() {
        // Only the enabled flag changes here; a path already stored in slotPaths is kept.
        this.activity.slotEnabled.put(this.activity.currentSlot.getIndex(), false);
    }
    
    ImagePathListener(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
