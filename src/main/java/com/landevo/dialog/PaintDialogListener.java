/*
 * Lifecycle callbacks from the paint dialog: shown, bitmap saved, and closed.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;

public interface PaintDialogListener {

    void onClosed();

    void onBitmapSaved(Bitmap bitmap);

    void onShown();
}
