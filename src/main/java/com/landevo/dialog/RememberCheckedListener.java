/*
 * Check-change handler ConfirmDialog2 attaches to its remember checkbox; its onCheckedChanged has
 * an empty body and ignores the new state.
 */
package com.landevo.dialog;

import android.widget.CompoundButton;

final class RememberCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private ConfirmDialog2 dialog;

    RememberCheckedListener(ConfirmDialog2 paramConfirmDialog2) {
        this.dialog = paramConfirmDialog2;
    }

    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    }
}
