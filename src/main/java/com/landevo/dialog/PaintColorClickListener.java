/*
 * Shared by all twelve colour buttons. It forwards the tapped view to the paint dialog's colour
 * selection.
 */
package com.landevo.dialog;

import android.view.View;

final class PaintColorClickListener implements View.OnClickListener {

    private PaintDialog owner;

    PaintColorClickListener(PaintDialog paintDialog) {
        this.owner = paintDialog;
    }

    public final void onClick(View view) {
        this.owner.onColorSelected(view);
    }
}
