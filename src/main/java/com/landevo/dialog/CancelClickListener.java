/*
 * Click handler for the gallery name dialog's cancel button; a click dismisses the dialog it was
 * given.
 */
package com.landevo.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private GalleryNameDialog dialog;

	CancelClickListener(GalleryNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
