/*
 * Click handler for an empty slot's menu button. It makes the slot current and opens the add menu
 * with mode 0 instead of the activity's edit mode.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class PhotoClickAltListener implements View.OnClickListener {

	private LayerSetupTask owner;
	private final SlotView photo;

	PhotoClickAltListener(LayerSetupTask owner,
			SlotView photo) {
		this.owner = owner;
		this.photo = photo;
	}

	public final void onClick(View view) {
		this.owner.activity.currentSlot = photo;
		this.owner.activity.showAddMenu(view, 0);
	}

}
