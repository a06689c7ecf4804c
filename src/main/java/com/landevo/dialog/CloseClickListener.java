package com.landevo.dialog;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    private ConfirmDialog2 dialog;

    private CloseClickListener(ConfirmDialog2 paramConfirmDialog2) {
        this.dialog = paramConfirmDialog2;
    }

    CloseClickListener(ConfirmDialog2 paramConfirmDialog2, byte paramByte) {
        this(paramConfirmDialog2);
    }

    /**
     * Closes the dialog without calling any callback.
     */
    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
