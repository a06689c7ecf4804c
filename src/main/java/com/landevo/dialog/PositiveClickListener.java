/*
 * Positive-button handler for ConfirmDialog2. With asyncPositive it shows and animates the loader,
 * disables the button, and starts a thread running PositiveActionTask; otherwise it reports
 * onNegative and dismisses right away.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Button;

import com.landevo.funstion.PhotoUtils;

final class PositiveClickListener implements android.view.View.OnClickListener {
    final ConfirmDialog2 dialog;
    private Button button;

    PositiveClickListener(ConfirmDialog2 paramConfirmDialog2, Button paramButton) {
        this.dialog = paramConfirmDialog2;
        this.button = paramButton;
    }

    public final void onClick(View paramView) {
        if (this.dialog.asyncPositive) {
            PhotoUtils.setVisibilityIfChanged(this.dialog.loader, View.VISIBLE);
            this.dialog.loader.startAnimation(this.dialog.loadAnim);
            // Stays disabled until HideLoaderRunnable re-enables it, which blocks a second worker
            // thread from starting.
            this.button.setEnabled(false);
            Thread localThread = new Thread(new PositiveActionTask(this, this.button));
            localThread.start();
            return;
        }
        this.dialog.callback.onNegative();
        this.dialog.dismiss();
    }
}
