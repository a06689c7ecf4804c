/*
 * Click listener for one grid cell that keeps the cell's item and position fixed from creation and
 * passes both to MultiChoiceActivity.onPhotoAction on each tap.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ButtonInfo;

final class ItemClickListener implements View.OnClickListener {
    private MultiChoiceActivity owner;

    private final ButtonInfo item;
    private final int position;

    ItemClickListener(MultiChoiceActivity owner, ButtonInfo item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        owner.onPhotoAction(item, position);
    }
}
