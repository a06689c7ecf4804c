/*
 * Click handler that ConfirmDialog2 attaches to its negative button: it calls the callback's
 * onPositive, then dismisses that dialog.
 */
package com.landevo.dialog;

import android.view.View;

final class CancelClickListener2 implements android.view.View.OnClickListener {
    private ConfirmDialog2 dialog;

    CancelClickListener2(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View paramView) {
        this.dialog.callback.onPositive();
        this.dialog.dismiss();
    }
}
