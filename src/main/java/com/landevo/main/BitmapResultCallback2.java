/*
 * Receives the bitmap produced by the border dialog that ImageLoadTask2 opens, and adds it as a
 * new layer on that task's activity.
 */
package com.landevo.main;

import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapResultCallback2 implements BorderResultListener {

     BitmapResultCallback2(ImageLoadTask2 imageLoadTask1) {
        task = imageLoadTask1;
    }

    private ImageLoadTask2 task;
    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        task.activity.addBitmapLayer( bitmap);
    }
}
