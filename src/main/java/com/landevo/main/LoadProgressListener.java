/*
 * Moves the activity's loader bar from byte counts during the second load, skipping percentages
 * below a threshold fixed when it is built.
 */
package com.landevo.main;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class LoadProgressListener implements ImageLoadingProgressListener {
	private ImageLoadListener parent;
	private int threshold;

	LoadProgressListener(ImageLoadListener paramImageLoadListener, int _threshold) {
		this.parent = paramImageLoadListener;
		this.threshold = _threshold;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		// The percentage is rounded: 512 of 2048 bytes gives 25, and with threshold 30 that update
		// is skipped.
		int percent = Math.round(100.0F * current / total);
		if (percent >= this.threshold) {
			this.parent.activity.loader.setProgress(percent);
		}
	}
}
