/*
 * Fired by LoadImageTask's timer after 500 ms. It moves loading of the uri's bitmap onto the UI
 * thread through LoadBitmapRunnable.
 */
package com.landevo.main;

import android.net.Uri;

import java.util.TimerTask;

final class DelayedLoadTask extends TimerTask {

	final LoadImageTask task;
	final Uri uri;

	DelayedLoadTask(LoadImageTask task, Uri uri) {
		this.task = task;
		this.uri = uri;
	}

	@Override
	public final void run() {
		task.activity.runOnUiThread(new LoadBitmapRunnable(this));
	}
}
