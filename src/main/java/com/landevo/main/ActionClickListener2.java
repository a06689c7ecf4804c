/*
 * Click listener that opens the caption dialog by passing its stored activity to the static
 * NE_GridActivity.showCaptionDialog.
 */
package com.landevo.main;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionClickListener2 implements OnClickListener {
    private NE_GridActivity activity;

    ActionClickListener2(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onClick(View view) {
        NE_GridActivity.showCaptionDialog(this.activity);
    }
}
