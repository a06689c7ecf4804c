package com.landevo.dialog;

final class ColorChangeListener implements OnColorSelectedListener {
    private CaptionDialog holder;

    ColorChangeListener(CaptionDialog paramCaptionDialog) {
        this.holder = paramCaptionDialog;
    }

    public final void onColorSelected(int paramInt) {
        // A value of 0 is ignored, so fully transparent black never becomes the text color.
        if (paramInt != 0) {
            this.holder.textInput.setTextColor(paramInt);
        }
    }
}
