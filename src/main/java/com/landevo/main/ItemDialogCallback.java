/*
 * Callback for the RewardDialog of a disabled tool item. Dismissing the dialog calls
 * enableStickers with true on the item. Accepting opens the tool menu at the tapped view and
 * refreshes the function list's adapter.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.ToolMenu;
import com.landevo.dialog.ActionListener;

final class ItemDialogCallback implements ActionListener {
    private final ToolMenu item;
    private ItemClickListener4 owner;
    private final View view;

    ItemDialogCallback(ItemClickListener4 itemClickListener4, ToolMenu toolMenu, View view) {
        this.owner = itemClickListener4;
        this.item = toolMenu;
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        this.item.enableStickers(this.owner.activity.getBaseContext(), true);
    }

    @Override
    public final void onAccept() {
        // Accept does nothing until the item reports that it is enabled.
        if (this.item.isEnabled()) {
            NE_GridActivity.openToolMenu(this.owner.activity, this.item, this.view);
            ((IconListAdapter) this.owner.activity.functionList.getAdapter()).notifyDataSetChanged();
        }
    }
}
