package com.landevo.main;

import android.view.View;

import com.landevo.model.SlotView;

final class PhotoClickListener implements android.view.View.OnClickListener {
	private LayerSetupTask owner;
	private SlotView photo;

	PhotoClickListener(LayerSetupTask paramLayerSetupTask,
			SlotView paramSlotView) {
		this.owner = paramLayerSetupTask;
		this.photo = paramSlotView;
	}

	/**
	 * Marks the tapped slot as current, then opens the add menu with mode 0 rather than the
	 * activity's edit mode.
	 */
	public final void onClick(View paramView) {
		this.owner.activity.currentSlot = this.photo;
		this.owner.activity.showAddMenu(paramView, 0);
	}
}
