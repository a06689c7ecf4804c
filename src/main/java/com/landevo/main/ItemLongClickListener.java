/*
 * Long-press listener for one grid cell that passes its fixed item and position to
 * MultiChoiceActivity.onPhotoAction.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ButtonInfo;

final class ItemLongClickListener implements View.OnLongClickListener {
    private MultiChoiceActivity owner;

    private final ButtonInfo item;
    private final int position;

    ItemLongClickListener(MultiChoiceActivity owner, ButtonInfo item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.owner.onPhotoAction(item, position);
        // Returning false leaves the long press unconsumed, so the view can still perform its
        // normal click when the finger lifts.
        return false;
    }
}
