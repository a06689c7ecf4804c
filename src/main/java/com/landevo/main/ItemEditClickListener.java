/*
 * Click handler that ImageLoadTask puts on a slot's menu button while loading: it makes that slot
 * the activity's currentSlot and opens the item menu in modeEdit.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class ItemEditClickListener implements View.OnClickListener {

    private int index;
    private ImageLoadTask task;
    private SlotView item;

    @Override
    public final void onClick(View view)
    {
        task.activity.currentSlot = item;
        task.activity.showItemMenu(view, task.activity.modeEdit);
    }

    ItemEditClickListener(ImageLoadTask task, int index, SlotView item)
    {
        this.task = task;
        this.index = index;
        this.item = item;
    }
}
