/*
 * Tool-menu listener that opens the paint dialog. The dialog is built lazily once and stored on
 * the activity, so later selections reuse it together with its StickerAddCallback.
 */
package com.landevo.main;

import com.landevo.dialog.PaintDialog;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class DialogShowListener implements ToolListener {
    final NE_GridActivity activity;

    DialogShowListener(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(ToolMenu menu) {
        if(this.activity.borderDialog == null) {
            this.activity.borderDialog = new PaintDialog(this.activity, new StickerAddCallback(this));
        }

        this.activity.borderDialog.show();
    }
}
