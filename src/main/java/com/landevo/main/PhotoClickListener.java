/*
 * Click handler for a slot's caption. It makes the slot the activity's current slot and opens the
 * add menu at the caption with mode 0.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class PhotoClickListener implements View.OnClickListener {

	private SlotView photo;
	private LayerSetupTask owner;

	PhotoClickListener(LayerSetupTask owner,
			SlotView photo) {
		this.owner = owner;
		this.photo = photo;
	}

	public final void onClick(View view) {
		this.owner.activity.currentSlot = this.photo;
		this.owner.activity.showAddMenu(view, 0);
	}

}
