package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

/**
 * Opens the add menu anchored at the clicked menu button.
 */
final class ClipPhotoClickListener implements View.OnClickListener {

	private SlotView photo;
	private LayerSetupTask owner;



	ClipPhotoClickListener(LayerSetupTask owner, SlotView photo) { this.owner = owner; this.photo = photo; }





	@Override public void onClick(View v) { owner.activity.showAddMenu(v, owner.activity.editMode); }

}
