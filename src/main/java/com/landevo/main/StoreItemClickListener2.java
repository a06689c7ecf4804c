/*
 * Store grid click handler. For an item whose preview URL contains ".apk", it takes the file name
 * from the last path segment and stops if the download service is already running or external
 * storage is not mounted. It then either opens the package installer for a copy already in the
 * app's files directory, or starts NE_Fun_Dls_Sevice with the URL, target folder, file name and
 * this activity's class name. Any other item is passed to AppChecker.openApp.
 */
package com.landevo.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.landevo.appconfig.AppChecker;
import com.landevo.funstion.EditorLauncher;
import com.landevo.funstion.FileUtils;
import com.landevo.funstion.NE_Fun_Dls_Sevice;
import com.landevo.funstion.ServiceChecker;
import com.landevo.model.FrameInfo;

import java.io.File;

final class StoreItemClickListener2 implements AdapterView.OnItemClickListener {

	private NE_StoreActivity activity;

	StoreItemClickListener2(NE_StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			FrameInfo item = (FrameInfo) activity.items.get(arg2);
			if (item.getPreviewUrl().contains(".apk")) {
				new EditorLauncher();
				final Activity ctx = activity;
				final String url = item.getPreviewUrl();
				String folderpath = ctx.getFilesDir() + "/";
				final String className = NE_StoreActivity.class.getCanonicalName();
				new File(folderpath).mkdirs();
				// Everything after the last slash becomes the file name, so a URL ending in
				// /tools/editor.apk gives editor.apk.
				String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
				ServiceChecker service = new ServiceChecker(ctx);
				// Only one download runs at a time: while the service is running, a new tap only
				// shows a toast.
				if (service.isServiceRunning(NE_Fun_Dls_Sevice.class.getName())) {
					Toast.makeText(ctx, "Downloading! Please wait a moment...",
							Toast.LENGTH_LONG).show();
					return;
				}
				String state = Environment.getExternalStorageState();
				// Any storage state other than MEDIA_MOUNTED stops the tap here with a toast.
				if (!state.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(ctx, "not enough space to store the downloaded file",
							Toast.LENGTH_LONG).show();
					return;
				}
				// A copy from an earlier download is opened with the package archive MIME type
				// instead of being downloaded again.
				if (FileUtils.fileExists(folderpath + fileName)) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(folderpath + fileName)), "application/vnd.android.package-archive");
					ctx.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("fileName", fileName);
					intent.putExtra("folderpath", folderpath);
					intent.putExtra("url", url);
					intent.putExtra("title", fileName);
					intent.putExtra("class_name", className);
					intent.setClass(ctx, NE_Fun_Dls_Sevice.class);
                    ctx.startService(intent);
					Toast.makeText(ctx, "Connecting! please wait a moment.", Toast.LENGTH_LONG).show();
				}
			} else {
    			AppChecker appChecker = new AppChecker(activity);
    			// The item's icon URL and preview URL are passed to openApp as they stand.
    			appChecker.openApp(item.getIconUrl(), item.getPreviewUrl());
    		}
	}
}
