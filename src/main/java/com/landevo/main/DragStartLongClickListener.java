package com.landevo.main;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.os.Build;
import android.view.View;

/**
 * Starts a drag of the pressed view with an empty plain-text clip. The view itself is the local
 * state for the drop target.
 */
final class DragStartLongClickListener implements View.OnLongClickListener {

	private LayerSetupTask owner;



	DragStartLongClickListener(LayerSetupTask owner) { this.owner = owner; }




	@TargetApi(11)
	public final boolean onLongClick(View view) {
		// startDrag needs API 11, so older devices do nothing. The pressed view travels as local
		// state so drop targets can identify it.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipData clipData = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
					view);
			view.startDrag(clipData, shadowBuilder,
					view, 0);
		}
		// False leaves the long click reported as not consumed.
		return false;
	}

}
