/*
 * Runs when the settings dialog opened by TextDialogClickListenerAlt is dismissed. It resets three
 * labels on that listener's activity and then calls createAppFolder.
 */
package com.landevo.main;

import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class TextDialogCallbackAlt implements com.landevo.dialog.DismissCallback {
    private TextDialogClickListenerAlt clickListener;
    
    TextDialogCallbackAlt(TextDialogClickListenerAlt clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onDismissed() {
        // A NullPointerException from a missing view is swallowed and skips the remaining steps,
        // createAppFolder included.
        try {
            ((TextView) clickListener.activity.findViewById(R.id.tvwBlur)).setText(R.string.Blur);
            ((TextView) clickListener.activity.findViewById(R.id.tvwMagic)).setText(R.string.StartNow);
            ((TextView) clickListener.activity.findViewById(R.id.tvwCollage)).setText(R.string.Grid);
            clickListener.activity.createAppFolder();
        } catch (NullPointerException e) {
        }
    }

}
