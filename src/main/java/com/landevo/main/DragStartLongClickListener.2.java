package com.landevo.main;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.os.Build;
import android.view.View;

final class DragStartLongClickListener implements android.view.View.OnLongClickListener {
	DragStartLongClickListener(LayerSetupTask paramLayerSetupTask) {
	}

	@TargetApi(11)
	public final boolean onLongClick(View paramView) {
		// startDrag needs API 11, so older devices do nothing. The pressed view travels as local
		// state so drop targets can identify it.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipData localClipData = ClipData.newPlainText("", "");
			View.DragShadowBuilder localDragShadowBuilder = new View.DragShadowBuilder(
					paramView);
			paramView.startDrag(localClipData, localDragShadowBuilder,
					paramView, 0);
		}
		// False leaves the long click reported as not consumed.
		return false;
	}
}
