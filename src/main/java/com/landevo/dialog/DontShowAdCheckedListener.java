/*
 * Stores the video dialog's ad preference under KEY_DIALOGVIDEOAD as the inverse of the checkbox,
 * so checking the box saves false and unchecking saves true.
 */
package com.landevo.dialog;

import android.widget.CompoundButton;

import com.landevo.funstion.PreferencesHelper;

final class DontShowAdCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private Dialog_NE_Video videoDialog;

    DontShowAdCheckedListener(Dialog_NE_Video paramDialog_NE_Video) {
        this.videoDialog = paramDialog_NE_Video;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        new PreferencesHelper(this.videoDialog.getBaseContext()).saveBoolean("KEY_DIALOGVIDEOAD", !isChecked);
    }
}
