/*
 * Receives the bitmap from the border dialog that PhotoLoadTask opens in mode 1 and passes it on
 * to the activity's applyBitmap.
 */
package com.landevo.main;

import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class DialogBitmapListener implements BorderResultListener {

    private PhotoLoadTask task;

    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        task.activity.applyBitmap(bitmap);
    }

    DialogBitmapListener(PhotoLoadTask asynctask)
    {
        task = asynctask;
    }
}
