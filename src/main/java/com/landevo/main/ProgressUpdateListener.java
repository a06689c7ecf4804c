/*
 * Progress listener that drives the editor's loader bar from download bytes, like
 * LoadProgressListener, but reads its threshold from the activity's currentSeed at each update.
 */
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
		int percent = Math.round(100.0F * current / total);
		// Updates below the seed are skipped: with seed 20, an update of 10 percent leaves the bar
		// as it is.
		if (percent >= this.activity.currentSeed) {
			this.activity.loader.setProgress(percent);
		}
	}
}
