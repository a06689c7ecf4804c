/*
 * On tool selection, builds a fresh color picker dialog that reports to a ColorPickListener, gives
 * it the activity's color preference key and shows it.
 */
package com.landevo.main;

import com.landevo.dialog.ColorPickerDialog;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class ColorPickerOpener implements ToolListener {

    final NE_BlurActivity activity;


    ColorPickerOpener(NE_BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(ToolMenu item) {
        ColorPickerDialog dialog = new ColorPickerDialog(this.activity, new ColorPickListener(this));
        dialog.disableAlpha(false);
        dialog.setPrefKey(this.activity.colorPrefKey);
        dialog.show();
    }
}
