package com.landevo.main;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;

import com.landevo.model.SlotView;

/**
 * Returns true for every event. Accepting ACTION_DRAG_STARTED keeps the view receiving the rest of
 * the drag's events, though none of them change anything.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
final class SlotDragListener implements View.OnDragListener {

	private SlotView photo;
	private int slotIndex;
	private LayerSetupTask owner;


	SlotDragListener(LayerSetupTask owner, int slotIndex, SlotView photo) {

		this.owner = owner;
		this.slotIndex = slotIndex;
		this.photo = photo;

	}




	@Override public boolean onDrag(View view, DragEvent dragEvent) {

		return true;

	}

}
