/*
 * Applies a font chosen in the picker to the owning TattooTextDialog. It stores the typeface,
 * restyles the input field, and labels the font button.
 */
package com.landevo.main;

import android.graphics.Typeface;

final class FontSelectListener implements com.landevo.dialog.TypefaceSelectListener {
    private TattooTextDialog owner;
    
    FontSelectListener(final TattooTextDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFontSelected(Typeface selectedTypeface, String selectedFontName) {
        owner.typeface = selectedTypeface;
        owner.textInput.setTypeface(selectedTypeface);
        // The label strips folder prefixes and font extensions, so "fonts/Brush.ttf" becomes
        // "Brush".
        owner.fontButton.setText(selectedFontName.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
        owner.fontButton.setTypeface(selectedTypeface);
    }

}
