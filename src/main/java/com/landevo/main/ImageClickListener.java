/*
 * Click handler that PhotoLoadTask puts on a slot's menu button once a photo is loaded; it opens
 * the item menu in the activity's modeEdit.
 */
package com.landevo.main;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {

    private PhotoLoadTask task;

    @Override
    public final void onClick(View v)
    {
        task.activity.showItemMenu(v, task.activity.modeEdit);
    }

    ImageClickListener(PhotoLoadTask asynctask)
    {
        task = asynctask;
    }
}
