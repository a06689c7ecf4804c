/*
 * Picasso callback for the frame image load started in GridItemListener.onPickedForEdit. Success
 * swaps the Loading label back to Save. Failure retries with the item's original URL into the same
 * view, and SaveTextRetryListener handles that result.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ImageSource;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

final class SaveTextLoadListener implements Callback {
   private final ImageSource item;
   /**
    * Package-visible so that SaveTextRetryListener can reach the activity's save button.
    */
   final GridItemListener owner;

    SaveTextLoadListener(GridItemListener owner, ImageSource item) {
        this.owner = owner;
        this.item = item;
    }

    // thumbnail loaded
    @Override
    public final void onSuccess() {
        if(this.owner.activity.saveButton != null) {
            this.owner.activity.saveButton.setText(R.string.Save);
        }

    }

    // thumbnail failed, load the original image instead
    @Override
    public final void onError() {
        Picasso.with(this.owner.activity.getBaseContext()).load(this.item.getOriginalThumbUrl()).placeholder(R.drawable.progress_animation2).into(this.owner.activity.frameImage, new SaveTextRetryListener(this));
    }
}
