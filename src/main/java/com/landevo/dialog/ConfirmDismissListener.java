/*
 * Confirm-button handler for ConfirmDialog: it calls the dialog's OnConfirmListener when one is
 * set, and dismisses the dialog in both cases.
 */
package com.landevo.dialog;

import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    private ConfirmDialog dialog;

    ConfirmDismissListener(ConfirmDialog paramConfirmDialog) {
        this.dialog = paramConfirmDialog;
    }

    public final void onClick(View paramView) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
