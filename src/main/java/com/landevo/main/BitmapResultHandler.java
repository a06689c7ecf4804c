/*
 * Takes the bitmap returned by the border dialog that PhotoLoadTask2 opens and adds it to the
 * activity as a new sticker.
 */
package com.landevo.main;

import android.graphics.Bitmap;

import com.landevo.dialog.BorderResultListener;

final class BitmapResultHandler implements BorderResultListener {

	private PhotoLoadTask2 task;



	BitmapResultHandler(PhotoLoadTask2 task) { this.task = task; }



	@Override public final void onBitmapReady(Bitmap bm) {

		task.activity.addBitmapSticker(bm);

	}

}
