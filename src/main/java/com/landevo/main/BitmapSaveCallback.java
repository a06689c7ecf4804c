/*
 * Takes the bitmap produced by the text-edit dialog, adds it to the activity as a sticker, and
 * then dismisses the dialog that was handed over at construction.
 */
package com.landevo.main;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapSaveCallback implements BorderResultListener {
    private final Dialog dialog;
    private GridItemListener owner;

    BitmapSaveCallback(GridItemListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        this.owner.activity.addBitmapSticker(bitmap);
        this.dialog.dismiss();
    }
}
