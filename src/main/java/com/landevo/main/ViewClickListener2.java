package com.landevo.main;

import android.view.View;

final class ViewClickListener2 implements View.OnClickListener {
   private NE_GridActivity activity;

    ViewClickListener2(NE_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reads editMode when the click happens, not when the listener was built.
        this.activity.showAddMenu(view, this.activity.editMode);
    }
}
