/*
 * Close-button handler for ConfirmDialog2; it only dismisses the dialog and reports nothing to the
 * callback.
 */
package com.landevo.dialog;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    private ConfirmDialog2 dialog;

    CloseClickListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
