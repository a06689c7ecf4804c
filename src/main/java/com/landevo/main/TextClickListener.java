/*
 * Attached to the caption text view by LoadImageTask. A click opens the caption editor.
 */
package com.landevo.main;

import android.view.View;

final class TextClickListener implements View.OnClickListener {

	private LoadImageTask task;

	TextClickListener(LoadImageTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View view) {
		task.activity.editCaption();
	}
}
