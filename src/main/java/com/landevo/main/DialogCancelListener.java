/*
 * Dialog button handler that cancels the dialog whichever button was pressed; the activity
 * argument is not stored.
 */
package com.landevo.main;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    DialogCancelListener(final NE_MainActivity activity) {
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int result) {
        dialogInterface.cancel();
    }

}
