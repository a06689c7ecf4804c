/*
 * Receives the reward dialog's result for a locked tool item chosen in StoreItemClickListener. It
 * reaches the editor activity through that listener's host field.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.dialog.ActionListener;
import com.landevo.model.ToolMenu;

final class ConfirmDialogListener implements ActionListener {
    private StoreItemClickListener host;
    private ToolMenu item;
    private View view;
  

    ConfirmDialogListener(StoreItemClickListener host,
            ToolMenu item, View view) {
        this.host = host;
        this.item = item;
    	this.view = view;
    }

    /**
     * Dismissing the dialog enables the item's stickers, using the activity's base context.
     */
    public final void onDismiss() {
    	this.item.enableStickers(host.host.getBaseContext(), true);
    }

    /**
     * Accept acts only when the item reports enabled: it plays the video reward and then refreshes
     * the tool list adapter.
     */
    public final void onAccept() {
    	if (this.item.isEnabled()) {
            this.host.host.showVideoReward(item, view);
            ((IconListAdapter) this.host.host.functionList.getAdapter()).notifyDataSetChanged();
        }
    }
}
