/*
 * Positive button of the new-drawing prompt. It clears the drawing view by starting a new drawing,
 * then dismisses the prompt.
 */
package com.landevo.dialog;

import android.content.DialogInterface;

final class NewDrawingConfirmListener implements DialogInterface.OnClickListener {

    private PaintDialog owner;

    NewDrawingConfirmListener(PaintDialog paintDialog) {
        this.owner = paintDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.drawView.startNew();
        dialog.dismiss();
    }
}
