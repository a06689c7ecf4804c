/*
 * Click handler that ImageLoadTask puts on a slot's text view: it records the slot as currentSlot
 * and opens the item menu with mode 0, not with modeEdit.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class ItemMenuClickListener implements View.OnClickListener {

    private int index;
    private ImageLoadTask task;
    private SlotView item;

    @Override
    public final void onClick(View view)
    {
        task.activity.currentSlot = item;
        task.activity.showItemMenu(view, 0);
    }

    ItemMenuClickListener(ImageLoadTask task, int index, SlotView item)
    {
        this.task = task;
        this.index = index;
        this.item = item;
    }
}
