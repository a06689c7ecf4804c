/*
 * Applies a picked color to CaptionDialog's text input; a color of 0 is ignored, so the text color
 * stays as it was.
 */
package com.landevo.dialog;

final class ColorChangeListener implements OnColorSelectedListener {
    private CaptionDialog dialog;

    ColorChangeListener(CaptionDialog dialog) {
        this.dialog = dialog;
    }

    public final void onColorSelected(int color) {
        if (color != 0) {
            this.dialog.textInput.setTextColor(color);
        }
    }
}
