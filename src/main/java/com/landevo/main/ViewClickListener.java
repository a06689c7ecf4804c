package com.landevo.main;

import android.view.View;
import android.view.View.OnClickListener;

import com.landevo.model.SlotView;

final class ViewClickListener implements OnClickListener {
    private NE_GridActivity activity;
    private SlotView slot;

    ViewClickListener(NE_GridActivity neGridActivity, SlotView slot) {
        this.activity = neGridActivity;
        this.slot = slot;
    }

    /**
     * Makes its slot the current one, then opens the add menu anchored at the tapped view,
     * passing the activity's current editMode.
     */
    @Override
    public final void onClick(View view) {
        this.activity.currentSlot = this.slot;
        this.activity.showAddMenu(view, this.activity.editMode);
    }
}
