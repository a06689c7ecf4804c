/*
 * Closes the edit dialog on click, without calling its callback or marking it confirmed.
 */
package com.landevo.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private ImageEditDialog dialog;

	DismissClickListener(ImageEditDialog paramImageEditDialog) {
		this.dialog = paramImageEditDialog;
	}

	@Override
	public final void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
