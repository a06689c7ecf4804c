/*
 * Picasso callback for overlay loads that keeps the item so it can start a second load into the
 * overlay view on error; success needs no work.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class ProgressLoadCallback implements Callback {

    private EditorCallbacks owner;
    private ImageSource item;

    ProgressLoadCallback(EditorCallbacks owner, ImageSource item) {
        this.owner = owner;
        this.item = item;
    }

    // falls back to the original image when the thumbnail fails
    @Override
    public final void onError() {
        // A no-op callback ends the chain, so a failure of this second load is not retried.
        Picasso.with(this.owner.activity.getBaseContext()).load(this.item.getOriginalThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.owner.activity.overlayView, new EmptyLoadCallback(this));
    }

    @Override
    public final void onSuccess() {
    }
}
