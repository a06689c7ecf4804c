/*
 * Click handler that opens a SettingsDialog whose dismissal is handled by TextDialogCallbackAlt.
 */
package com.landevo.main;

import android.view.View;

final class TextDialogClickListenerAlt implements View.OnClickListener {
    final NE_MainActivity activity;
    
    TextDialogClickListenerAlt(NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        new com.landevo.dialog.SettingsDialog(activity, new TextDialogCallbackAlt(this)).show();
    }

}
