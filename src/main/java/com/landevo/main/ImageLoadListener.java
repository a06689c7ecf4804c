package com.landevo.main;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.f.a_2;
import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.ImageSource;
import com.landevo.view.ScaleImageView;

final class ImageLoadListener extends a_2 {
	final EditorBaseActivity activity;
	private ImageSource item;
	private boolean animate;

	ImageLoadListener(EditorBaseActivity paramEditorBaseActivity, ImageSource paramStickerItem,
			boolean _animate) {
		this.activity = paramEditorBaseActivity;
		this.item = paramStickerItem;
		this.animate = _animate;
	}

	/**
	 * Shows the loader, starting from the activity's current seed value.
	 */
	public final void a(String imageUri, View view) {
		this.activity.loader.setProgress(this.activity.currentSeed);
		PhotoUtils.setVisibilityIfChanged(activity.loader,
				View.VISIBLE);
	}

	// on failure, retry with the original thumbnail url
	public final void a(String imageUri, View paramView, com.b.a.b.a.b_2 reason) {
		f_2 imageLoader = f_2.a();
		String imageUrl = this.item.getOriginalThumbUrl();
		ScaleImageView localScaleImageView = this.activity.photoView;
		d_2 localc = this.activity.displayOptions;
		boolean _animate = this.animate;
		// The retry reports progress only from currentSeed upward. If it fails, the loader is just
		// hidden.
		ImageLoadRetryListener localImageLoadRetryListener = new ImageLoadRetryListener(this, _animate);
		int seed = this.activity.currentSeed;
		imageLoader.a(imageUrl, localScaleImageView, localc, localImageLoadRetryListener, new LoadProgressListener(this, seed));
	}

	/**
	 * On success, hides the loader and fades the photo out; the layout is rebuilt 300 ms later.
	 */
	public final void a(String imageUri, View view, Bitmap bitmap) {
		try {
			PhotoUtils.setVisibilityIfChanged(this.activity.loader,
					View.GONE);
			this.activity.photoView.setColorFilter(null);
			this.activity.photoView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
			Handler handler = new Handler();
			boolean _animate = this.animate;
			handler.postDelayed(new ShowLoadedImageRunnable(this, _animate), 300L);
		} catch (Exception localException) {
			if (this.activity.photoView != null) {
				this.activity.editableViews.remove(this.activity.photoView);
				this.activity.panelContainer.removeView(this.activity.photoView);
			}
		}
	}
}
