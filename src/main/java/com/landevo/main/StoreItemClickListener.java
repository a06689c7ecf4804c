/*
 * Click handler for the editor's tool list. Items are dispatched by their type code. Items that
 * are neither a special type nor enabled open the reward dialog, whose result goes to a
 * ConfirmDialogListener.
 */
package com.landevo.main;

import android.content.Intent;
import android.view.View;

import java.util.Random;

import com.landevo.appconfig.ConfigStore;
import com.landevo.dialog.RewardDialog;
import com.landevo.model.ToolMenu;

import it.sephiroth.android.library.widget.OnItemClickListener;

final class StoreItemClickListener implements OnItemClickListener {
	final EditorBaseActivity host;

	StoreItemClickListener(EditorBaseActivity host) {
		this.host = host;
	}

	public final void onItemClick(View view, int position) {
		// When nextInt(4) returns 1, about one click in four, an interstitial is shown first.
		if (new Random().nextInt(4) == 1)
			AdHelper.showInterstitial(this.host.getApplicationContext());
		final ToolMenu item = (ToolMenu) host.functionItems.get(position);
		// The object list is enabled on every click, before any type check.
		this.host.objectList.setEnabled(true);

		// Type 9 stops here. Type 3 opens the app's store page, 4 the store activity, 5 the
		// cropped photo picker, and 6 the item's own callback.
		if (item.getType() == 9)
			return;

		if (item.getType() == 3) {
			ConfigStore.openOwnStorePage(host);
			return;
		}

		if (item.getType() == 4) {
			Intent i = new Intent(host, NE_StoreActivity.class);
			host.startActivity(i);
			return;
		}

		if (item.getType() == 5) {
			host.pickCroppedPhoto();
			return;
		}

		if (item.getType() == 6) {
			item.getCallback().onSelected(item);
			return;
		}

		if (item.isEnabled()) {
		    this.host.showVideoReward(item, view);
			return;
		}
		// The reward dialog is created once and reused; its items are set after it is shown.
		if (this.host.colorDialog == null)
			this.host.colorDialog = new RewardDialog(host);
		this.host.colorDialog.setCallback(new ConfirmDialogListener(this, item, view));
		this.host.colorDialog.show();
		this.host.colorDialog.setItems(item.getItems(), null);
	}
}
