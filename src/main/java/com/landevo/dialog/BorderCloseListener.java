/*
 * Closes the border dialog when its close button is tapped, without handing any bitmap to the
 * callback.
 */
package com.landevo.dialog;

import android.view.View;

final class BorderCloseListener implements View.OnClickListener {

    private BorderDialog owner;

    BorderCloseListener(BorderDialog borderDialog) {
        this.owner = borderDialog;
    }

    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
