/*
 * Confirm-dialog callback where only the positive answer acts, by finishing the activity; the
 * negative and work-start callbacks do nothing.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;

final class ExitDialogListener implements ConfirmCallback {
    private NE_GridActivity activity;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onWorkStart() {
    }

    ExitDialogListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onPositive() {
        this.activity.finish();
    }
}
