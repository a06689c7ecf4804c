/*
 * Picasso callback for a photo loaded into the activity's current slot. Success marks that slot's
 * index as filled and stores photoUri as a file Uri at the same index; failure clears the flag.
 */
package com.landevo.main;

import android.net.Uri;

import java.io.File;

import it.sephiroth.android.library.picasso.Callback;

final class ImageStateListener implements Callback {
   private NE_GridActivity activity;

    ImageStateListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    // image loaded: mark the slot and remember its photo
    @Override
    public final void onSuccess() {
        // Any exception, such as a null current slot or an index outside photoUris, is swallowed.
        // The flag may already be set when the Uri update fails.
        try {
            this.activity.selectedFlags.put(this.activity.currentSlot.getIndex(), true);
            this.activity.photoUris.set(this.activity.currentSlot.getIndex(), Uri.fromFile(new File(this.activity.photoUri.getPath())));
        } catch (Exception e) {
            ;
        }

    }

    // image failed to load
    @Override
    public final void onError() {
        try {
            this.activity.selectedFlags.put(this.activity.currentSlot.getIndex(), false);
        } catch (Exception e) {
            ;
        }

    }
}
