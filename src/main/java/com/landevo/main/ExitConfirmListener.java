/*
 * Exit-confirm button handler that finishes the activity and then ends the app's process.
 */
package com.landevo.main;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private NE_MainActivity activity;
    
    ExitConfirmListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int result) {
        activity.finish();
        // Killing the current process ends the whole app, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
