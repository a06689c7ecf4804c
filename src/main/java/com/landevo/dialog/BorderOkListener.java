/*
 * Builds the final framed bitmap when OK is tapped, passes it to the dialog's callback and closes
 * the dialog.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

final class BorderOkListener implements View.OnClickListener {

    private BorderDialog owner;

    BorderOkListener(BorderDialog borderDialog) {
        this.owner = borderDialog;
    }

    public final void onClick(View view) {
        // With no callback, the tap does nothing and the dialog stays open.
        if (this.owner.callback != null) {
            Bitmap bitmap = Bitmap.createBitmap(this.owner.bitmap.getWidth() + (this.owner.borderSize << 1),
                    this.owner.bitmap.getHeight() + (this.owner.borderSize << 1), this.owner.bitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(this.owner.borderColor);
            canvas.drawBitmap(this.owner.bitmap, (float) this.owner.borderSize, (float) this.owner.borderSize, null);
            // The rotated working bitmap is recycled only after the framed copy has been drawn
            // from it. The check skips it if it is already recycled.
            if (!this.owner.bitmap.isRecycled()) {
                this.owner.bitmap.recycle();
            }
            this.owner.callback.onBitmapReady(bitmap);
            this.owner.dismiss();
        }
    }
}
