package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

/**
 * Used for empty slots: the menu button opens the add menu anchored at itself.
 */
final class PhotoClickAltListener implements View.OnClickListener {

	private SlotView photo;
	private LayerSetupTask owner;



	PhotoClickAltListener(LayerSetupTask owner, SlotView photo) { this.owner = owner; this.photo = photo; }





	@Override public void onClick(View v) { owner.activity.showAddMenu(v, owner.activity.editMode); }

}
