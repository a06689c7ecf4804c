/*
 * Selecting this tool item opens the caption dialog through NE_GridActivity.showCaptionDialog, the
 * same action ActionClickListener2 performs on a click.
 */
package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class RefreshItemListener implements ToolListener {
    private NE_GridActivity activity;

    RefreshItemListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onSelected(ToolMenu toolMenu) {
        NE_GridActivity.showCaptionDialog(this.activity);
    }
}
