/*
 * Applies a colour chosen in the picker: it stores the colour on the dialog and saves it under
 * KEY_BORDERPic_COLOR, so the next border dialog starts with it. It then paints the swatch in that
 * colour and rebuilds the framed preview.
 */
package com.landevo.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

final class BorderColorPickListener implements OnColorSelectedListener {

    private BorderColorClickListener owner;
    private TextView colorView;

    BorderColorPickListener(BorderColorClickListener borderColorClickListener, TextView colorView) {
        this.owner = borderColorClickListener;
        this.colorView = colorView;
    }

    public final void onColorSelected(int pickedColor) {
        this.owner.owner.borderColor = pickedColor;
        this.owner.owner.settings.saveInt("KEY_BORDERPic_COLOR", this.owner.owner.borderColor);
        this.colorView.setBackgroundColor(this.owner.owner.borderColor);
        // The canvas is the rotated bitmap plus borderSize on every side, so a 300x400 bitmap with
        // size 25 becomes 350x450. The dialog's own bitmap is not changed, so repeated picks never
        // stack borders.
        Bitmap bitmap = Bitmap.createBitmap(this.owner.owner.bitmap.getWidth() + (this.owner.owner.borderSize << 1), this.owner.owner.bitmap.getHeight() + (this.owner.owner.borderSize << 1), this.owner.owner.bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(this.owner.owner.borderColor);
        canvas.drawBitmap(this.owner.owner.bitmap, this.owner.owner.borderSize, this.owner.owner.borderSize, null);
        this.owner.owner.imageView.setImageBitmap(bitmap);
    }
}
