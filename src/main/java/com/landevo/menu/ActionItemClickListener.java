/*
 * Binds one PopupAction to its ActionPopup, so a tap on that row calls onActionClicked with the
 * action; addAction creates one per row.
 */
package com.landevo.menu;

import android.view.View;

/**
 * Click on one entry row of an ActionPopup.
 */
final class ActionItemClickListener implements View.OnClickListener {
    private final ActionPopup popup;
    private final PopupAction action;

    ActionItemClickListener(ActionPopup popup, PopupAction action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.popup.onActionClicked(this.action);
    }
}
