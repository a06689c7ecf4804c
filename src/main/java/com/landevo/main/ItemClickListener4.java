/*
 * Dispatches taps in the tool menu by the tapped ToolMenu's type. Type 9 does nothing, 3 opens the
 * store page, 4 starts NE_StoreActivity, 5 picks from the gallery, and 6 runs the item's own
 * callback. For other types, an enabled item opens its tool menu, and a disabled one shows a
 * RewardDialog handled by ItemDialogCallback.
 */
package com.landevo.main;

import android.content.Intent;
import android.view.View;

import com.landevo.model.ToolMenu;
import com.landevo.dialog.RewardDialog;
import com.landevo.appconfig.ConfigStore;

final class ItemClickListener4 implements it.sephiroth.android.library.widget.OnItemClickListener {
    final NE_GridActivity activity;

    ItemClickListener4(NE_GridActivity neGridActivity) {
        this.activity = neGridActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ToolMenu toolMenu = (ToolMenu) this.activity.menuItems.get(position);
        // objectList is enabled before the type check, so every tap re-enables it, even a tap on
        // type 9.
        this.activity.objectList.setEnabled(true);
        if (toolMenu.getType() == 9) {
            return;
        }
        if (toolMenu.getType() == 3) {
            ConfigStore.openOwnStorePage(this.activity);
        } else if (toolMenu.getType() == 4) {
            this.activity.startActivity(new Intent(this.activity, NE_StoreActivity.class));
        } else if (toolMenu.getType() == 5) {
            this.activity.pickFromGallery();
        } else if (toolMenu.getType() == 6) {
            toolMenu.getCallback().onSelected(toolMenu);
        } else if (toolMenu.isEnabled()) {
            NE_GridActivity.openToolMenu(this.activity, toolMenu, view);
        } else {
            // One RewardDialog is created lazily and reused. Each tap replaces its callback, and
            // the items are set only after show().
            if (this.activity.sizeDialog == null) {
                this.activity.sizeDialog = new RewardDialog(this.activity);
            }
            this.activity.sizeDialog.setCallback(new ItemDialogCallback(this, toolMenu, view));
            this.activity.sizeDialog.show();
            this.activity.sizeDialog.setItems(toolMenu.getItems(), null);
        }
    }
}
