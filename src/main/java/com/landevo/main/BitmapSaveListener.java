/*
 * Applies a finished bitmap to the activity and then closes the dialog it was built with.
 */
package com.landevo.main;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapSaveListener implements BorderResultListener {

    private EditorCallbacks owner;
    private Dialog dialog;

    BitmapSaveListener(EditorCallbacks owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The bitmap is applied first, so the dialog is still open while the activity takes the
        // result.
        this.owner.activity.applyBitmap(bitmap);
        this.dialog.dismiss();
    }
}
