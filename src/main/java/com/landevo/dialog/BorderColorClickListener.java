/*
 * Opens a colour picker when the border colour swatch is tapped. The picker gets a
 * BorderColorPickListener, which reaches the dialog's state through this listener's owner field.
 */
package com.landevo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

final class BorderColorClickListener implements View.OnClickListener {

    /**
     * Package-visible so that BorderColorPickListener can reach the dialog as owner.owner.
     */
    final BorderDialog owner;
    private TextView colorView;

    BorderColorClickListener(BorderDialog borderDialog, TextView colorView) {
        this.owner = borderDialog;
        this.colorView = colorView;
    }

    public final void onClick(View view) {
        Activity activity = this.owner.activity;
        TextView colorView = this.colorView;
        new ColorPickerDialog(activity, new BorderColorPickListener(this, colorView)).show();
    }
}
