package com.landevo.main;

import android.view.View;

import com.landevo.model.ButtonInfo;

/**
 * Forwards a tap to owner.onPhotoAction with the item and its grid position.
 */
final class ItemClickListener implements View.OnClickListener {
    private MultiChoiceActivity owner;

    private final ButtonInfo item;
    private final int position;

    ItemClickListener(MultiChoiceActivity local, ButtonInfo a, int i) {
        owner = local;
        item = a;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        owner.onPhotoAction(item, position);
    }
}
