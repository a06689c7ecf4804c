/*
 * Single-pick item handler. It returns the tapped image's path to the caller under the
 * "single_path" extra with RESULT_OK and then closes the activity.
 */
package com.landevo.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryResultListener implements AdapterView.OnItemClickListener {

	private MultiChoiceActivity activity;

	GalleryResultListener(MultiChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent();
		// The path comes from the adapter's item at the clicked position, read through getImage.
		intent.putExtra("single_path", this.activity.galleryAdapter.getImage(position).getUrl());
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
