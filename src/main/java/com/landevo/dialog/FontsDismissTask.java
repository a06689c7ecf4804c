/*
 * Timer task that, on firing, posts FontsDialog's dismissal to the activity's UI thread, since the
 * timer runs on its own thread.
 */
package com.landevo.dialog;

import java.util.TimerTask;

final class FontsDismissTask extends TimerTask {
	final FontsItemClickListener parent;

	FontsDismissTask(FontsItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.host.activity.runOnUiThread(new FontsDismissRunnable(this));
	}
}
