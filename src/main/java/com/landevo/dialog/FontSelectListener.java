/*
 * Applies a chosen font to CaptionDialog's typeface field, text input and font button, labelling
 * the button with the bare font name.
 */
package com.landevo.dialog;

import android.graphics.Typeface;

final class FontSelectListener implements TypefaceSelectListener {
    private CaptionDialog dialog;

    FontSelectListener(CaptionDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFontSelected(Typeface typeface, String fontFile) {
        this.dialog.typeface = typeface;
        this.dialog.textInput.setTypeface(this.dialog.typeface);
        // For example, "fonts2/Abc.otf" becomes "Abc"; paths under other folders keep their
        // prefix.
        this.dialog.fontButton.setText(fontFile.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
        this.dialog.fontButton.setTypeface(this.dialog.typeface);
    }
}
