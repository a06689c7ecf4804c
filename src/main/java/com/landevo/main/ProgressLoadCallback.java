package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.a.ai;
import it.sephiroth.android.library.a.l;

/**
 * Drives loading into overlayView; success needs no action.
 */
final class ProgressLoadCallback implements l {

    private EditorCallbacks owner;
    private ImageSource item;

    ProgressLoadCallback(EditorCallbacks owner, ImageSource item) {
        this.owner = owner;
        this.item = item;
    }

    // falls back to the original image when the thumbnail fails
    @Override
    public final void b() {
        // The retry uses EmptyLoadCallback, so a second failure is not retried again.
        ai.a(this.owner.activity.getBaseContext()).a(this.item.getOriginalThumbUrl()).a(R.drawable.progress_animation2).a(this.owner.activity.overlayView, new EmptyLoadCallback(this));
    }

    @Override
    public final void a() {
    }
}
