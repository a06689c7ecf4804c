package com.landevo.main;

import android.view.View;

/**
 * Starts a drag of the pressed view with no clip data. The view itself is the local state for the
 * drop target.
 */
final class DragStartLongClickListener implements View.OnLongClickListener {

	private LayerSetupTask owner;



	DragStartLongClickListener(LayerSetupTask owner) { this.owner = owner; }




	@Override
	public boolean onLongClick(View v) {

		View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

		v.startDrag(null, shadowBuilder, v, 0);

		// Returning true consumes the long press, so no click follows it.
		return true;

	}

}
