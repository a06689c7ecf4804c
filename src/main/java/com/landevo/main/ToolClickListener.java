/*
 * Opens the activity's item menu for the clicked view, passing modeEdit as read at click time.
 */
package com.landevo.main;

import android.view.View;

final class ToolClickListener implements View.OnClickListener
{
    private NE_BlurActivity activity;
    
    public final void onClick(final View view) {
        this.activity.showItemMenu(view, this.activity.modeEdit);
    }
    
    ToolClickListener(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
