/*
 * Runs on the UI thread after ViewInitTask has loaded configuration: it re-enables the view and
 * relabels it when text is given. Then it opens the system image chooser if the editor package is
 * installed, or shows an install toast and opens the install page.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;

final class PickPhotoTask implements Runnable {

	private View view;
	private Activity activity;
	private String text;

	PickPhotoTask(ViewInitTask vpt, View v, String t, Activity acti) {
		this.view = v;
		this.text = t;
		this.activity = acti;
	}

	@Override
	public final void run() {
		view.setEnabled(true);
		if (text != null && view instanceof Button) {
			((Button) view).setText(text);
		}
		String pkg = PhotoPaths.getEditorPackageName();
		String appname = PhotoPaths.getEditorAppName();
		// The configured editor overrides the PhotoPaths defaults: its title with "-focus" removed
		// becomes the package that is checked, and its URL becomes the name shown in the toast.
		if (ConfigStore.config != null && ConfigStore.config.getEditorApp(activity) != null) {
			pkg = ConfigStore.config.getEditorApp(activity).getTitle().replace("-focus", "");
			appname = ConfigStore.config.getEditorApp(activity).getUrl();
		}
		AppChecker ch = new AppChecker(activity);
		if(ch.isInstalled(pkg)) {
			Intent photoPickerIntent = new Intent();
			photoPickerIntent.setType("image/*");
			photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
			// Request code 305 matches the one pickPhoto uses, so the activity receives both
			// paths' picks under the same code.
			activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Pick photo using"), 305);
		}
		else {
			Toast.makeText(activity,
					String.format(activity.getResources().getString(R.string.installPhotoEditor), appname.replace("-focus", "")),
					Toast.LENGTH_LONG).show();
			new AppChecker(activity).openInstallPage(pkg, "");
		}
	}
}
