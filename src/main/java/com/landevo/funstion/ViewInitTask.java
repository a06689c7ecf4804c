/*
 * The background step of pickPhoto: loads configuration through a new ConfigStore, then posts
 * PickPhotoTask to the UI thread so the view changes and the chooser happen there.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.view.View;

import com.landevo.appconfig.ConfigStore;

final class ViewInitTask implements Runnable {

	private final View view;
	private final Activity activity;
	private final String text;

	ViewInitTask(Activity act, View v, String text) {
		this.activity = act;
		this.view = v;
		this.text = text;
	}

	@Override
	public final void run() {
		synchronized (this) {
			ConfigStore cs = new ConfigStore();
			cs.getConfig(this.activity);
			activity.runOnUiThread(new PickPhotoTask(this, this.view, this.text, activity));
		}
	}
}
