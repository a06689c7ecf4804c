/*
 * Update-button handler for UpdateAllDialog: calls its OnUpdateAllListener when set and leaves the
 * dialog open, since nothing here dismisses it.
 */
package com.landevo.dialog;

import android.view.View;

final class UpdateAllClickListener implements android.view.View.OnClickListener {
    private UpdateAllDialog dialog;

    UpdateAllClickListener(UpdateAllDialog paramUpdateAllDialog) {
        this.dialog = paramUpdateAllDialog;
    }

    public final void onClick(View paramView) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onUpdateAll();
        }
    }
}
