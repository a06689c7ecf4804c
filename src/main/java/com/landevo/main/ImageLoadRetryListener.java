/*
 * Listener for the second load, started after ImageLoadListener's first load fails. It reaches the
 * activity through the parent listener and shows the loader while loading. On completion it does
 * the same hide, fade-out and delayed ShowImageRunnable layout as the first load. A second failure
 * only hides the loader, so no further reload follows.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadRetryListener extends SimpleImageLoadingListener {
	/**
	 * The parent is kept for its activity, which ShowImageRunnable also reads through this
	 * listener.
	 */
	final ImageLoadListener parent;
	final boolean animate;

	ImageLoadRetryListener(ImageLoadListener paramImageLoadListener, boolean _animate) {
		this.parent = paramImageLoadListener;
		this.animate = _animate;
	}
	@Override
	public final void onLoadingStarted(String imageUri, View paramView) {
		parent.activity.loader.setProgress(parent.activity.currentSeed);
		PhotoUtils.setVisibilityIfChanged(parent.activity.loader,
				View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View paramView, FailReason reason) {
		try {
			PhotoUtils.setVisibilityIfChanged(parent.activity.loader,
					View.GONE);
		} catch (Exception localException) {

		}
	}
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		try {
			PhotoUtils.setVisibilityIfChanged(parent.activity.loader,
					View.GONE);
			parent.activity.photoView.setColorFilter(null);
			parent.activity.photoView.startAnimation(AnimationUtils.loadAnimation(this.parent.activity, R.anim.fadeout));
			// After 300 ms, ShowImageRunnable reads this listener's animate flag and stores it on
			// the activity.
			new Handler().postDelayed(new ShowImageRunnable(this), 300L);
		} catch (Exception localException) {
			if (this.parent.activity.photoView != null) {
				this.parent.activity.editableViews.remove(this.parent.activity.photoView);
				this.parent.activity.panelContainer.removeView(parent.activity.photoView);
			}
		}
	}
}
