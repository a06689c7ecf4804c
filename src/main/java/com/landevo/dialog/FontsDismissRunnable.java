/*
 * UI-thread step that dismisses FontsDialog, reached through its timer task's click listener.
 */
package com.landevo.dialog;

final class FontsDismissRunnable implements Runnable {
	private FontsDismissTask task;

	FontsDismissRunnable(FontsDismissTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.parent.host.dismiss();
	}
}
