/*
 * Callback ConfirmDismissListener fires before dismissing a ConfirmDialog.
 */
package com.landevo.dialog;

public abstract interface OnConfirmListener {
    public abstract void onConfirm();
}
