package com.landevo.dialog;

import android.view.View;

final class CancelClickListener2 implements android.view.View.OnClickListener {
    private ConfirmDialog2 dialog;

    private CancelClickListener2(ConfirmDialog2 paramConfirmDialog2) {
        this.dialog = paramConfirmDialog2;
    }

    CancelClickListener2(ConfirmDialog2 paramConfirmDialog2, byte paramByte) {
        this(paramConfirmDialog2);
    }

    /**
     * Notifies the callback first, then dismisses, so the callback runs while the dialog is still
     * showing.
     */
    public final void onClick(View paramView) {
        this.dialog.callback.onPositive();
        this.dialog.dismiss();
    }
}
