/*
 * Applies a colour chosen in the picker to the text colour of the owning TattooTextDialog's input
 * field.
 */
package com.landevo.main;

final class ColorPickListener2 implements com.landevo.dialog.OnColorSelectedListener {
    private TattooTextDialog owner;
    
    ColorPickListener2(final TattooTextDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onColorSelected(final int selectedColor) {
        // A value of 0 (transparent) is ignored, leaving the current text colour in place.
        if (selectedColor != 0) {
            System.out.println("kkkkkk=====onClick===8===>>>>>>>");
            owner.textInput.setTextColor(selectedColor);
        }
    }

}
