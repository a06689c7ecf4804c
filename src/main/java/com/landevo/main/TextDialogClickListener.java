/*
 * Click handler that opens a SettingsDialog whose dismissal is handled by TextDialogCallback.
 */
package com.landevo.main;

import android.view.View;

final class TextDialogClickListener implements View.OnClickListener {
    final NE_MainActivity activity;
    
    TextDialogClickListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        new com.landevo.dialog.SettingsDialog(activity, new TextDialogCallback(this)).show();
    }

}
