/*
 * On a tool selection, creates the activity's PaintDialog wired to PhotoPickCallbackImpl if none
 * exists yet, then shows it. Later selections reuse that same dialog.
 */
package com.landevo.main;

import com.landevo.dialog.PaintDialog;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class DialogRequestHandler implements ToolListener {

	final NE_BlurActivity activity;

	DialogRequestHandler(NE_BlurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelected(ToolMenu toolMenu) {
		if (activity.paintDialog == null)
			activity.paintDialog = new PaintDialog(activity, new PhotoPickCallbackImpl(this));
		activity.paintDialog.show();
	}
}
