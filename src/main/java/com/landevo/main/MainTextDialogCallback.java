/*
 * Runs when the settings dialog opened from the main screen is dismissed. It resets three button
 * labels and then calls createAppFolder.
 */
package com.landevo.main;

import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class MainTextDialogCallback implements com.landevo.dialog.DismissCallback {
    private NE_MainActivity activity;
    
    MainTextDialogCallback(NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDismissed() {
        // Any NullPointerException, such as findViewById returning null, is swallowed. It also
        // skips the steps after it, including createAppFolder.
        try {
            ((TextView) activity.findViewById(R.id.tvwBlur)).setText(R.string.Blur);
            ((TextView) activity.findViewById(R.id.tvwMagic)).setText(R.string.StartNow);
            ((TextView) activity.findViewById(R.id.tvwCollage)).setText(R.string.Grid);
            activity.createAppFolder();
        } catch (NullPointerException e) {
        }
    }

}
