/*
 * Handles the result of the frame-image retry. Whether the original URL loads or fails, the Save
 * label comes back, so the button never stays on Loading; there is no further retry.
 */
package com.landevo.main;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import it.sephiroth.android.library.picasso.Callback;

final class SaveTextRetryListener implements Callback {
   private SaveTextLoadListener parent;

    SaveTextRetryListener(SaveTextLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess() {
        if(this.parent.owner.activity.saveButton != null) {
            this.parent.owner.activity.saveButton.setText(R.string.Save);
        }

    }

    @Override
    public final void onError() {
        if(this.parent.owner.activity.saveButton != null) {
            this.parent.owner.activity.saveButton.setText(R.string.Save);
        }

    }
}
