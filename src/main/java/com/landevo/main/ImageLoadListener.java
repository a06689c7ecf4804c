/*
 * Universal Image Loader listener for the editor's photo view. When loading starts, it shows the
 * loader at the activity's currentSeed progress. On failure it reloads once from the item's
 * original thumbnail URL through ImageLoadRetryListener and LoadProgressListener. On completion it
 * hides the loader, clears the tint and fades the view out, and ShowLoadedImageRunnable lays the
 * panels out again 300 ms later.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.ImageSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
	final EditorBaseActivity activity;
	private ImageSource item;
	private boolean animate;

	ImageLoadListener(EditorBaseActivity paramEditorBaseActivity, ImageSource paramStickerItem,
			boolean _animate) {
		this.activity = paramEditorBaseActivity;
		this.item = paramStickerItem;
		this.animate = _animate;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// The bar starts at currentSeed rather than zero, the same floor the progress listeners
		// use to skip lower percentages.
		this.activity.loader.setProgress(this.activity.currentSeed);
		PhotoUtils.setVisibilityIfChanged(activity.loader,
				View.VISIBLE);
	}

	// on failure, retry with the original thumbnail url
	@Override
	public final void onLoadingFailed(String imageUri, View paramView, FailReason reason) {
		// The retry listener gets this listener so it can reach the same activity, and the
		// progress listener gets currentSeed as its threshold.
		ImageLoader.getInstance().displayImage(this.item.getOriginalThumbUrl(), this.activity.photoView, this.activity.displayOptions,
				new ImageLoadRetryListener(this, this.animate), new LoadProgressListener(this, this.activity.currentSeed));
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		try {
			PhotoUtils.setVisibilityIfChanged(this.activity.loader,
					View.GONE);
			this.activity.photoView.setColorFilter(null);
			this.activity.photoView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
			// Layout is put off for 300 ms after the fade-out starts. The animate flag is passed
			// on so the runnable can store it as the activity's unmodified value.
			new Handler().postDelayed(new ShowLoadedImageRunnable(this, this.animate), 300L);
		} catch (Exception localException) {
			if (this.activity.photoView != null) {
				this.activity.editableViews.remove(this.activity.photoView);
				this.activity.panelContainer.removeView(this.activity.photoView);
			}
		}
	}
}
