package com.landevo.main;

import android.view.View;
import android.view.View.OnClickListener;

final class ViewClickListener implements OnClickListener {
    private NE_GridActivity activity;

    ViewClickListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    /**
     * Opens the add menu anchored at the tapped view, passing the activity's current editMode.
     */
    @Override
    public final void onClick(View view) {
        this.activity.showAddMenu(view, this.activity.editMode);
    }
}
