package com.landevo.main;

import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;
import com.landevo.dialog.ColorPickerDialog;

final class BackgroundColorPickerListener implements ToolListener {
    final NE_GridActivity activity;

    BackgroundColorPickerListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    /**
     * Opens a color picker that stores under bgTag. The chosen color is handled by
     * ColorSelectedListener.
     */
    @Override
    public final void onSelected(ToolMenu toolMenu) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, new ColorSelectedListener(this));
        colorPickerDialog.disableAlpha(false);
        colorPickerDialog.setPrefKey(this.activity.bgTag);
        colorPickerDialog.show();
    }
}
