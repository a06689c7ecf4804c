/*
 * Timer task that, once the delay expires on the timer's own thread, posts the font dialog's
 * dismissal onto the activity's UI thread.
 */
package com.landevo.dialog;

import java.util.TimerTask;

final class FontDismissTask extends TimerTask {
	final FontItemClickListener parent;

	FontDismissTask(FontItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.host.activity.runOnUiThread(new FontDismissRunnable(this));
	}
}
