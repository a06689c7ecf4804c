/*
 * UI-thread step that dismisses the font dialog, reached through the timer task's click listener.
 */
package com.landevo.dialog;

final class FontDismissRunnable implements Runnable {
	private FontDismissTask task;

	FontDismissRunnable(FontDismissTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.parent.host.dismiss();
	}
}
