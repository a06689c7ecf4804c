/*
 * Passes each bitmap it receives straight to the activity's applyBitmap, with no other work.
 */
package com.landevo.main;

import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapResultListener implements BorderResultListener {
    private NE_BlurActivity activity;

    BitmapResultListener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        this.activity.applyBitmap(bitmap);
    }
}
