/*
 * Dialog button handler that opens a new RateDialog on the stored NE_MainActivity; the dialog and
 * button arguments are ignored.
 */
package com.landevo.main;

import android.content.DialogInterface;

import com.landevo.dialog.RateDialog;

final class RateListener implements DialogInterface.OnClickListener {
    private NE_MainActivity activity;

    RateListener(final NE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int result) {
        // The exit dialog's rate button opens the same rate dialog as the home screen's.
        new RateDialog(activity).show();
    }

}
