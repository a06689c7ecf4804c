/*
 * Entry points the UI calls to open the photo editor, pick a photo or show the app menu.
 * openEditor sends the editor package an intent carrying the patch value when that package is
 * installed, and otherwise shows an install toast and opens the install page. When
 * ConfigStore.config is still null, the view-based methods use the PhotoPaths defaults and start
 * configuration loading on a background thread. Once configuration exists, they disable the view
 * and hand off to ViewUpdateTask or ViewInitTask, which reload configuration and finish on the UI
 * thread by re-enabling the view.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.AppChecker;
import com.landevo.appconfig.ConfigStore;
import com.landevo.config.PhotoPaths;
import com.landevo.menu.ActionPopup;
import com.landevo.menu.PopupAction;
import com.landevo.dialog.DismissCallback;

public class EditorLauncher {
	
	public static void openEditor(Activity main, String pkg, String appName, String patch) {
		AppChecker ch = new AppChecker(main);
		if(ch.isInstalled(pkg)) {
			try {
				// The intent uses a custom action restricted to pkg; the catch covers a package
				// that is installed but has no activity for that action, and it shows the toast
				// without opening the install page.
				Intent in = new Intent("go.com.atsdev.hdphotoeditor");
				in.setPackage(pkg);
				in.putExtra("patch", patch);
				main.startActivity(in);
			}
			catch(ActivityNotFoundException ex) {
				Toast.makeText(main,
						String.format(main.getResources().getString(R.string.installPhotoEditor), appName.replace("-focus", "")),
						Toast.LENGTH_LONG).show();
			}
		}
		else {
			Toast.makeText(main,
					String.format(main.getResources().getString(R.string.installPhotoEditor), appName.replace("-focus", "")),
					Toast.LENGTH_LONG).show();
			ch.openInstallPage(pkg, "");
		}
	}
	
	/**
	 * Picks the editor target: the running app itself when its package is an editor package,
	 * otherwise the configured editor, loaded first if needed; btnTxt is not used.
	 */
	public static void openEditorFromView(Activity main, View view, String patch, String btnTxt) {
		String pkg = main.getPackageName();

		// When the host app is the default editor package, it opens itself with the default name
		// and needs no configuration.
		if(pkg.equals(PhotoPaths.getEditorPackageName())) {
			openEditor(main, PhotoPaths.getEditorPackageName(), PhotoPaths.getEditorAppName(), patch);
		}
		else if(PhotoPaths.isEditorPackage(pkg)) {
			openEditor(main, pkg, PhotoPaths.getEditorAppName(), patch);
		}
		else {
			
			// Without configuration, the default editor is suggested for install and loading
			// starts in the background; the view stays enabled so the user can tap again.
			if(ConfigStore.config == null) {
				String editorPackageName = PhotoPaths.getEditorPackageName();
				String editorAppName = PhotoPaths.getEditorAppName();
				Toast.makeText(main,
						String.format(main.getResources().getString(R.string.installPhotoEditor), editorAppName.replace("-focus", "")),
						Toast.LENGTH_LONG).show();
				new AppChecker(main).openInstallPage(editorPackageName, "");
				new Thread(new ActivityInitTask(main)).start();
				view.setEnabled(true);
			}
			else {
				// Stays disabled until EditorLaunchTask re-enables it on the UI thread, so repeat
				// taps cannot start another load meanwhile.
				view.setEnabled(false);
				(new Thread(new ViewUpdateTask(main, view, null, patch))).start();
			}
		}
	}

	public static void pickPhoto(Activity main, final View view, String btnTxt) {
		String pkg = null;
		String appname = null;
		if(ConfigStore.config == null) {
			pkg = PhotoPaths.getEditorPackageName();
			appname = PhotoPaths.getEditorAppName();
			AppChecker ch = new AppChecker(main);
			// Picking is offered only when the default editor package is installed; otherwise the
			// user is sent to install it and no chooser opens.
			if(ch.isInstalled(pkg)) {
				Intent photoPickerIntent = new Intent();
				photoPickerIntent.setType("image/*");
				photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
				main.startActivityForResult(Intent.createChooser(photoPickerIntent, "Pick photo using"), 305);
			}
			else {
				Toast.makeText(main,
						String.format(main.getResources().getString(R.string.installPhotoEditor), appname.replace("-focus", "")),
						Toast.LENGTH_LONG).show();
				new AppChecker(main).openInstallPage(pkg, "");
			}
			(new Thread(new ActivityPrepareTask(main))).start();
			view.setEnabled(true);
		}
		else {
			// Stays disabled until PickPhotoTask re-enables it on the UI thread after
			// configuration loads.
			view.setEnabled(false);
			(new Thread(new ViewInitTask(main, view, null))).start();
		}
	}

	/**
	 * Items appear in the order of the addAction calls, not in the order of their numeric ids (5,
	 * 2, 6, 3, 7, 1).
	 */
	public static void showMenu(Activity main, View v, DismissCallback dismissCallback) {
		ActionPopup actionPopup = new ActionPopup(main, 1);
		final PopupAction update_ = new PopupAction(5,(R.string.Update), R.drawable.min_update);
		final PopupAction setting_ = new PopupAction(2,(R.string.Setting), R.drawable.min_setting);
		final PopupAction review_ = new PopupAction(6,(R.string.Review), R.drawable.min_review);
		final PopupAction moreapp_ = new PopupAction(3,(R.string.MoreApp), R.drawable.min_moreapp);
		final PopupAction policy_ = new PopupAction(7,(R.string.PrivatePolicy), R.drawable.min_policy);
		final PopupAction feedback_ = new PopupAction(1,(R.string.Feedback), R.drawable.min_feedback);
		actionPopup.addAction(setting_);
		actionPopup.addAction(review_);
		actionPopup.addAction(update_);
		actionPopup.addAction(moreapp_);
		actionPopup.addAction(policy_);
		actionPopup.addAction(feedback_);
		
		actionPopup.setActionListener(new MenuClickListener(main, dismissCallback));
		actionPopup.showAtAnchor(v);
	} 
	
}
