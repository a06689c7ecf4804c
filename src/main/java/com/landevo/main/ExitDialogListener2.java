/*
 * Confirm callback for an exit prompt: a positive answer finishes the editor activity, while
 * negative and work-start events do nothing.
 */
package com.landevo.main;

import com.landevo.dialog.ConfirmCallback;

final class ExitDialogListener2 implements ConfirmCallback {
	private EditorBaseActivity activity;

	ExitDialogListener2(EditorBaseActivity paramEditorBaseActivity) {
		this.activity = paramEditorBaseActivity;
	}

	public final void onPositive() {
		this.activity.finish();
	}

	public final void onNegative() {
	}

	public final void onWorkStart() {
	}
}
