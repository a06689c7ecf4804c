/*
 * The background step of openEditorFromView: loads configuration through a new ConfigStore off the
 * UI thread, then posts EditorLaunchTask to the UI thread, which re-enables the view and opens the
 * editor with the patch.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.view.View;

import com.landevo.appconfig.ConfigStore;

final class ViewUpdateTask implements Runnable {

	private final View view;
	private final Activity activity;
	private final String text;
	private final String patch;

	ViewUpdateTask(Activity act, View v, String text, String patch) {
		this.activity = act;
		this.view = v;
		this.text = text;
		this.patch = patch;
	}

	@Override
	public final void run() {
		synchronized (this) {
			ConfigStore cs = new ConfigStore();
			cs.getConfig(activity);
			activity.runOnUiThread(new EditorLaunchTask(this, view, text, activity, patch));
		}
	}
}
