/*
 * Worker-thread step of UpdateDialog's update button: calls ConfigStore.getConfig off the UI
 * thread, then posts UpdateResultRunnable to the UI thread to act on the result.
 */
package com.landevo.dialog;

import android.widget.Button;

import com.landevo.appconfig.ConfigStore;

final class UpdateCheckTask implements Runnable {
    final UpdateClickListener parent;
    final Button button;

    UpdateCheckTask(UpdateClickListener paramUpdateClickListener, Button paramButton) {
        this.parent = paramUpdateClickListener;
        this.button = paramButton;
    }

    public final void run() {
        new ConfigStore().getConfig(this.parent.dialog.activity);
        this.parent.dialog.activity.runOnUiThread(new UpdateResultRunnable(this));
    }
}
