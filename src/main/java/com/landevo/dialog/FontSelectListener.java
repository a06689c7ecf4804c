package com.landevo.dialog;

import android.graphics.Typeface;

final class FontSelectListener implements TypefaceSelectListener {
    private CaptionDialog holder;

    FontSelectListener(CaptionDialog paramCaptionDialog) {
        this.holder = paramCaptionDialog;
    }

    /**
     * Applies the chosen typeface to both the text input and the font button, so the preview and
     * the label match.
     */
    public final void onFontSelected(Typeface paramTypeface, String paramString) {
        this.holder.typeface = paramTypeface;
        this.holder.textInput.setTypeface(this.holder.typeface);
        // Strips folder prefixes and extensions to show a bare name, e.g. "fonts/Roboto.ttf"
        // becomes "Roboto".
        this.holder.fontButton.setText(paramString.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
        this.holder.fontButton.setTypeface(this.holder.typeface);
    }
}
