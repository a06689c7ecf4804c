/*
 * Single-method callback through which a finished Bitmap is handed to a listener.
 */
package com.landevo.main;

import android.graphics.Bitmap;

public abstract interface BitmapCallback {
	public abstract void onBitmapReady(Bitmap b);
}
