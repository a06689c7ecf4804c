/*
 * Reads the dialog's field and trims it here, so the listener gets the trimmed name. errorView may
 * be null, and every use checks it.
 */
package com.landevo.dialog;

import android.view.View;
import android.widget.TextView;

/**
 * Save button of GalleryNameDialog. An empty name shows the error line and keeps the dialog open;
 * any other name goes to the listener and closes the dialog.
 */
final class PositiveNameClickListener implements View.OnClickListener {
	private GalleryNameDialog dialog;
	private TextView errorView;

	PositiveNameClickListener(GalleryNameDialog dialog, TextView errorView) {
		this.dialog = dialog;
		this.errorView = errorView;
	}

	public final void onClick(View view) {
		// Trimming makes a name of only spaces count as empty, and "  Trip " is passed on as
		// "Trip".
		String name = this.dialog.nameInput.getText().toString().trim();
		if (name.length() == 0) {
			if (this.errorView != null) {
				this.errorView.setVisibility(View.VISIBLE);
			}
			return;
		}
		if (this.errorView != null) {
			this.errorView.setVisibility(View.GONE);
		}
		if (this.dialog.listener != null) {
			this.dialog.listener.onNameSet(name);
		}
		this.dialog.dismiss();
	}
}
