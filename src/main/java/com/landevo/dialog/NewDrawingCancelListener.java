/*
 * Negative button of the new-drawing prompt. It only cancels the prompt and leaves the current
 * drawing as it is.
 */
package com.landevo.dialog;

import android.content.DialogInterface;

final class NewDrawingCancelListener implements DialogInterface.OnClickListener {

    NewDrawingCancelListener(PaintDialog paintDialog) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
