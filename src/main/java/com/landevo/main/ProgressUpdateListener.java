package com.landevo.main;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ProgressUpdateListener implements ImageLoadingProgressListener {
	private EditorBaseActivity activity;

	ProgressUpdateListener(EditorBaseActivity paramEditorBaseActivity) {
		this.activity = paramEditorBaseActivity;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Same percentage as LoadProgressListener, but the threshold is read live from currentSeed
		// on each call.
		int i1 = Math.round(100.0F * current / total);
		if (i1 >= this.activity.currentSeed) {
			this.activity.loader.setProgress(i1);
		}
	}
}
