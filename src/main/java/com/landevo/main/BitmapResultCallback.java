/*
 * Receives a finished bitmap from a border dialog and hands it to the activity's addBitmapSticker,
 * reaching the activity through its ResetClickListener owner.
 */
package com.landevo.main;

import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapResultCallback implements BorderResultListener {
    private ResetClickListener owner;

    BitmapResultCallback(ResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        this.owner.activity.addBitmapSticker(bitmap);
    }
}
