/*
 * Maps a menu action id to one app action: ids 1, 2, 3, 5, 6 and 7 open, in order, feedback mail,
 * the settings dialog, the store activity, the update dialog, the app's own store page and the
 * policy page in a viewer. Any other id does nothing. The activity given at construction launches
 * each of these, and the dismiss callback is passed only to the settings dialog.
 */
package com.landevo.funstion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.appconfig.ConfigStore;
import com.landevo.dialog.DismissCallback;
import com.landevo.dialog.SettingsDialog;
import com.landevo.dialog.UpdateDialog;
import com.landevo.main.NE_StoreActivity;
import com.landevo.menu.ActionSelectListener;

final class MenuClickListener implements ActionSelectListener {
	
	private final Activity activity;
	private final DismissCallback dialog;
	
	MenuClickListener(Activity a, DismissCallback callback)
	{
		activity = a;
		dialog = callback;
	}

	@Override
	public final void onActionSelected(int actionId) {
		
		switch(actionId)
		{
		case 1: feedback(activity);
		break;
		
		case 2: SettingsDialog d = new SettingsDialog(activity, dialog); d.show();
		break;
		
		case 3: Intent intent = new Intent(activity, NE_StoreActivity.class);
		activity.startActivity(intent);
		break;
		
		case 5: UpdateDialog updateDialog = new UpdateDialog(activity); updateDialog.show();
		break;
		
		case 6:
			ConfigStore.openOwnStorePage(activity);
			break;
			
		case 7:	Intent i2 = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.PolicyURLnew))); activity.startActivity(i2); 
		break;
		
		default : break;
		}
		
	}
	
	/**
	 * send feedback by e-mail
	 */
	private void feedback(Activity a) {
		Intent i3 = new Intent();
		// The intent names the Gmail compose activity directly, so when that app is missing
		// startActivity throws ActivityNotFoundException, which is caught below and the tap does
		// nothing.
		i3.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		Uri data = Uri.parse("mailto:feedback@mail.example");
	    i3.setData(data);
		String appTitle = "";
		try {
			PackageInfo pInfo = a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
			// The subject reads "<Feedback string>: <app name> v<versionName>"; if the package
			// lookup fails, the version part is dropped.
			appTitle = a.getString(R.string.app_name) + " v" + pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			appTitle = a.getString(R.string.app_name);
		}
		i3.putExtra(android.content.Intent.EXTRA_SUBJECT, a.getString(R.string.Feedback) + ": " + appTitle);
		i3.putExtra(android.content.Intent.EXTRA_TEXT, "");
		try {
			a.startActivity(i3);
		} catch (ActivityNotFoundException ex) {
		}
	}
	
}
