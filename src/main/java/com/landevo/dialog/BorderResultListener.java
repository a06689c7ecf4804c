/*
 * Callback through which the border dialog delivers the framed bitmap when OK is tapped.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;

public interface BorderResultListener {
    void onBitmapReady(Bitmap bitmap);
}
