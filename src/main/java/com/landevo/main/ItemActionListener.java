/*
 * Reward-dialog callback for a locked tool item. On accept, it applies the tool if the item is now
 * enabled and refreshes the tool list; on dismiss, it calls enableStickers on the item with true.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.dialog.ActionListener;
import com.landevo.model.ToolMenu;

final class ItemActionListener implements ActionListener {

    private ItemClickListener2 owner;
    private ToolMenu item;
    private View view;

    ItemActionListener(ItemClickListener2 owner, ToolMenu item, View view) {
        this.owner = owner;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void onAccept() {
        // Accept does nothing while the item is still disabled.
        if(this.item.isEnabled()) {
            this.owner.activity.applyTool(this.item, this.view);
            ((IconListAdapter)this.owner.activity.functionList.getAdapter()).notifyDataSetChanged();
        }

    }

    @Override
    public final void onDismiss() {
        this.item.enableStickers(this.owner.activity.getBaseContext(), true);
    }
}
