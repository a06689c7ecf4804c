/*
 * Resizes the border when the user releases the seek bar. The new width is stored on the dialog
 * and saved under KEY_BORDERPic_SIZE, then the preview is redrawn from the rotated bitmap.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

final class BorderSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private BorderDialog owner;

    BorderSizeSeekListener(BorderDialog borderDialog) {
        this.owner = borderDialog;
    }

    /**
     * Left empty, so dragging updates nothing and the preview changes only on release.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.owner.borderSize = seekBar.getProgress();
        this.owner.settings.saveInt("KEY_BORDERPic_SIZE", this.owner.borderSize);
        // Progress 0 gives a canvas the same size as the picture, which means no visible border.
        Bitmap bitmap = Bitmap.createBitmap(this.owner.bitmap.getWidth() + (this.owner.borderSize << 1), this.owner.bitmap.getHeight() + (this.owner.borderSize << 1), this.owner.bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(this.owner.borderColor);
        canvas.drawBitmap(this.owner.bitmap, this.owner.borderSize, this.owner.borderSize, null);
        this.owner.imageView.setImageBitmap(bitmap);
    }
}
