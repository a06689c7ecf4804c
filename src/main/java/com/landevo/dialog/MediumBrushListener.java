/*
 * Picks the medium brush from the size sub-dialog. It turns erase off, applies the medium size and
 * records it as the last brush size, which later colour taps restore. It then closes only the
 * sub-dialog.
 */
package com.landevo.dialog;

import android.app.Dialog;
import android.view.View;

final class MediumBrushListener implements View.OnClickListener {

    private PaintDialog owner;
    private Dialog dialog;

    MediumBrushListener(PaintDialog paintDialog, Dialog dialog) {
        this.owner = paintDialog;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.owner.drawView.setErase(false);
        this.owner.drawView.setBrushSize(this.owner.mediumSize);
        this.owner.drawView.setLastBrushSize(this.owner.mediumSize);
        this.dialog.dismiss();
    }
}
