/*
 * Click handler that closes the frames dialog it holds; FramesDialog attaches it to its optional
 * close view.
 */
package com.landevo.dialog;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	private FramesDialog instance;

	DialogDismissListener(FramesDialog instance) {
		this.instance = instance;
	}

	public final void onClick(View view) {
		this.instance.dismiss();
	}
}
