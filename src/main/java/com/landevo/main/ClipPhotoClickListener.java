/*
 * Click handler for a slot's menu button. It records the slot as the activity's current slot, then
 * opens the add menu at the clicked view in the activity's edit mode.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class ClipPhotoClickListener implements View.OnClickListener {

	private SlotView photo;
	private LayerSetupTask owner;

	ClipPhotoClickListener(LayerSetupTask owner,
			SlotView photo) {
		this.owner = owner;
		this.photo = photo;
	}

	public final void onClick(View view) {
		this.owner.activity.currentSlot = this.photo;
		this.owner.activity.showAddMenu(view,
				this.owner.activity.editMode);
	}

}
