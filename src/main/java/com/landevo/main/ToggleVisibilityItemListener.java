/*
 * Tool listener that makes the activity's seek bar visible when the overlay image is visible.
 * Otherwise nothing changes, so the listener never hides anything despite its name.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;
import com.landevo.funstion.PhotoUtils;

final class ToggleVisibilityItemListener implements ToolListener {
    private NE_GridActivity activity;

    ToggleVisibilityItemListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onSelected(ToolMenu toolMenu) {
        if (this.activity.overlayImage.getVisibility() == View.VISIBLE) {
            PhotoUtils.setVisibilityIfChanged(this.activity.seekBar, View.VISIBLE);
        }
    }
}
