/*
 * Update-button handler for UpdateDialog: shows the Loading label, disables the button so a second
 * click cannot start another check, and runs UpdateCheckTask on a new thread.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class UpdateClickListener implements android.view.View.OnClickListener {
    final UpdateDialog dialog;
    private Button button;

    UpdateClickListener(UpdateDialog paramUpdateDialog, Button paramButton) {
        this.dialog = paramUpdateDialog;
        this.button = paramButton;
    }

    public final void onClick(View paramView) {
        this.button.setText(R.string.Loading);
        this.button.setEnabled(false);
        Thread localThread = new Thread(new UpdateCheckTask(this, this.button));
        localThread.start();
    }
}
