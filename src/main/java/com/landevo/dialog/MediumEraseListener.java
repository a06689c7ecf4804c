/*
 * Switches the drawing view to erase mode at the medium size and closes the sub-dialog. Unlike the
 * brush listeners, it leaves the last brush size untouched.
 */
package com.landevo.dialog;

import android.app.Dialog;
import android.view.View;

final class MediumEraseListener implements View.OnClickListener {

    private PaintDialog owner;
    private Dialog dialog;

    MediumEraseListener(PaintDialog paintDialog, Dialog dialog) {
        this.owner = paintDialog;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.owner.drawView.setErase(true);
        this.owner.drawView.setBrushSize(this.owner.mediumSize);
        this.dialog.dismiss();
    }
}
