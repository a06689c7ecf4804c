/*
 * Item-click listener that calls NE_GridActivity.reset five times in a row on each tap. It also
 * serves as the owner through which BitmapResultCallback and ResetRunnable reach the activity.
 */
package com.landevo.main;

import android.view.View;

final class ResetClickListener implements it.sephiroth.android.library.widget.OnItemClickListener {
    final NE_GridActivity activity;

    ResetClickListener(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        NE_GridActivity.reset(this.activity);
        NE_GridActivity.reset(this.activity);
        NE_GridActivity.reset(this.activity);
        NE_GridActivity.reset(this.activity);
        NE_GridActivity.reset(this.activity);
    }
}
