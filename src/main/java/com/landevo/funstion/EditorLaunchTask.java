/*
 * Runs on the UI thread after ViewUpdateTask has loaded configuration: it re-enables the view,
 * relabels it when text is given, then opens the editor with the stored patch.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;

final class EditorLaunchTask implements Runnable {

	private View view;
	private Activity activity;
	private String text;
	private String patch;

	/**
	 * The ViewUpdateTask argument is accepted but not stored.
	 */
	EditorLaunchTask(ViewUpdateTask vpt, View v, String t, Activity acti, String patch) {
		this.view = v;
		this.text = t;
		this.activity = acti;
		this.patch = patch;
	}

	@Override
	public final void run() {
		view.setEnabled(true);
		if (text != null && view instanceof Button) {
			((Button) view).setText(text);
		}
		// Prefers the configured editor app, passing its title with "-focus" removed and its URL;
		// without configuration or an editor app it falls back to the PhotoPaths defaults.
		if (ConfigStore.config != null && ConfigStore.config.getEditorApp(activity) != null) {
			EditorLauncher.openEditor(activity, ConfigStore.config.getEditorApp(activity).getTitle().replace("-focus", ""), ConfigStore.config
					.getEditorApp(activity).getUrl(), patch);
		}
		else {
			EditorLauncher.openEditor(activity, PhotoPaths.getEditorPackageName(), PhotoPaths.getEditorAppName(),
					patch);
		}
	}
}
