/*
 * Closes the rating dialog without opening the store or saving anything. RateDialog attaches it to
 * buttons s1, s2 and s3.
 */
package com.landevo.dialog;

import android.view.View;

final class RateCloseListener implements View.OnClickListener {

    private RateDialog owner;

    RateCloseListener(RateDialog rateDialog) {
        this.owner = rateDialog;
    }

    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
