/*
 * Sends the screen's intent data uri as a JPEG stream through the system share chooser, titled
 * with the Share string.
 */
package com.landevo.appconfig;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tattoodesign.onbody.tatoophotoeditor.R;

/**
 * Shares the photo that the screen was opened with.
 */
public final class ShareHelper {

	public static void share(Activity activity) {
		// The uri comes from the intent that started the activity, so the screen must be opened
		// with the photo as its data.
		Uri uri = activity.getIntent().getData();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Share)));
	}
}
