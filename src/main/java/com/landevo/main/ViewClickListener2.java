package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class ViewClickListener2 implements View.OnClickListener {
   private NE_GridActivity activity;
   private SlotView slot;

    ViewClickListener2(NE_GridActivity activity, SlotView slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        // The slot whose menu was tapped becomes current. Reads editMode when the click happens,
        // not when the listener was built.
        this.activity.currentSlot = this.slot;
        this.activity.showAddMenu(view, this.activity.editMode);
    }
}
