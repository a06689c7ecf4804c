/*
 * Handles a chosen image. It sets addingFromImage so that PhotoAddCallback.onFilterCleared reopens
 * the image pick dialog, opens the item editor with no title or items, then hands the editor the
 * bitmap.
 */
package com.landevo.main;

import android.graphics.Bitmap;

final class ImageChosenCallback implements BitmapCallback {

    private ImagePickListener owner;

    ImageChosenCallback(ImagePickListener imagepicklistener) {
        owner = imagepicklistener;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {

        owner.activity.addingFromImage = true;
        NE_ItemActivity.showItemEditor(owner.activity, null, null);
        owner.activity.imageEditDialog.applyBitmap(bitmap);
    }
}
