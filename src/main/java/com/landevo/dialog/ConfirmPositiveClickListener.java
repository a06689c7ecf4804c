/*
 * Positive-button handler for ConfirmDialog that only dismisses the dialog and calls no listener.
 */
package com.landevo.dialog;

import android.view.View;

final class ConfirmPositiveClickListener implements View.OnClickListener {

	private ConfirmDialog owner;

	ConfirmPositiveClickListener(ConfirmDialog confirmDialog) {
		owner = confirmDialog;
	}

	@Override
	public final void onClick(View view) {
		owner.dismiss();
	}
}
