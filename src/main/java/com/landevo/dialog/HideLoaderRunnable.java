/*
 * Runs on the UI thread after PositiveActionTask finishes onWorkStart: hides and stops
 * ConfirmDialog2's loader, re-enables the positive button, reports onNegative to the callback and
 * dismisses the dialog.
 */
package com.landevo.dialog;

import android.view.View;

import com.landevo.funstion.PhotoUtils;

final class HideLoaderRunnable implements Runnable {
    private PositiveActionTask task;

    HideLoaderRunnable(PositiveActionTask paramPositiveActionTask) {
        this.task = paramPositiveActionTask;
    }

    public final void run() {
        PhotoUtils.setVisibilityIfChanged(this.task.parent.dialog.loader, View.INVISIBLE);
        this.task.parent.dialog.loader.clearAnimation();
        this.task.button.setEnabled(true);
        this.task.parent.dialog.callback.onNegative();
        this.task.parent.dialog.dismiss();
    }
}
