/*
 * Click handler that ImageLoadTask's onPostExecute puts on every slot's menu button in place of
 * the edit listener; it sets currentSlot to its slot and opens the item menu in modeEdit.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class ItemSelectClickListener implements View.OnClickListener {

    private int index;
    private ImageLoadTask task;
    private SlotView item;

    @Override
    public final void onClick(View view)
    {
        task.activity.currentSlot = item;
        task.activity.showItemMenu(view, task.activity.modeEdit);
    }

    ItemSelectClickListener(ImageLoadTask task, int index, SlotView item)
    {
        this.task = task;
        this.index = index;
        this.item = item;
    }
}
