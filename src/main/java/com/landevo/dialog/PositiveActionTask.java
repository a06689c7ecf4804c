/*
 * Worker-thread body for ConfirmDialog2's async positive button: runs the callback's onWorkStart
 * off the UI thread, then posts HideLoaderRunnable to restore the UI.
 */
package com.landevo.dialog;

import android.widget.Button;

final class PositiveActionTask implements Runnable {
    final PositiveClickListener parent;
    final Button button;

    PositiveActionTask(PositiveClickListener parent1, Button button1) {
        this.parent = parent1;
        this.button = button1;
    }

    public final void run() {
        synchronized (this) {
            this.parent.dialog.callback.onWorkStart();
            this.parent.dialog.activity.runOnUiThread(new HideLoaderRunnable(this));
        }
    }
}
