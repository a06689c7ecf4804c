/*
 * Handles buttons s4 and s5 of the rating dialog. It opens the app's own store page, saves
 * KEY_RATE as true, thanks the user with a long toast and then dismisses the dialog.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.Toast;

import com.landevo.funstion.PreferencesHelper;
import com.landevo.appconfig.ConfigStore;

final class RateSubmitListener implements View.OnClickListener {

    private RateDialog owner;

    RateSubmitListener(RateDialog rateDialog) {
        this.owner = rateDialog;
    }

    public final void onClick(View view) {
        ConfigStore.openOwnStorePage(this.owner.activity);
        new PreferencesHelper(this.owner.activity).saveBoolean("KEY_RATE", true);
        Toast.makeText(this.owner.activity, "Thank you so much", Toast.LENGTH_LONG).show();
        this.owner.dismiss();
    }
}
