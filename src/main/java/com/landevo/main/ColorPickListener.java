/*
 * Applies a picked color as the border tint. It stores the color as borderColor, multiplies it
 * into both slot frame backgrounds, paints both slot text views with it and tints the border view.
 */
package com.landevo.main;

import android.graphics.PorterDuff;

import com.landevo.dialog.OnColorSelectedListener;
import com.landevo.model.SlotView;

final class ColorPickListener implements OnColorSelectedListener {
    private ColorPickerOpener owner;


    ColorPickListener(ColorPickerOpener owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorSelected(int color) {
        // The slot list must hold at least two slots, because entries 0 and 1 are read directly.
        this.owner.activity.borderColor = color;
        ((SlotView)this.owner.activity.slotLayout.getSlotList().get(0)).getFrame().getBackground().setColorFilter(this.owner.activity.borderColor, PorterDuff.Mode.MULTIPLY);
        ((SlotView)this.owner.activity.slotLayout.getSlotList().get(1)).getFrame().getBackground().setColorFilter(this.owner.activity.borderColor, PorterDuff.Mode.MULTIPLY);
        ((SlotView)this.owner.activity.slotLayout.getSlotList().get(0)).getTextView().setBackgroundColor(this.owner.activity.borderColor);
        ((SlotView)this.owner.activity.slotLayout.getSlotList().get(1)).getTextView().setBackgroundColor(this.owner.activity.borderColor);
        this.owner.activity.borderView.getBackground().setColorFilter(this.owner.activity.borderColor, PorterDuff.Mode.MULTIPLY);
    }
}
