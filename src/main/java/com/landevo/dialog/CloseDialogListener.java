/*
 * Close-button handler for PhotoDetailDialog, set in its onCreate; a click dismisses the dialog
 * and does nothing else.
 */
package com.landevo.dialog;

import android.view.View;

final class CloseDialogListener implements android.view.View.OnClickListener {
    private PhotoDetailDialog dialog;

    CloseDialogListener(PhotoDetailDialog paramPhotoDetailDialog) {
        this.dialog = paramPhotoDetailDialog;
    }

    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
