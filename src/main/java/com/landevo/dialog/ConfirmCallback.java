/*
 * Events ConfirmDialog2's button handlers deliver to the dialog's owner.
 */
package com.landevo.dialog;

public abstract interface ConfirmCallback {
    public abstract void onPositive();

    public abstract void onNegative();

    public abstract void onWorkStart();
}
