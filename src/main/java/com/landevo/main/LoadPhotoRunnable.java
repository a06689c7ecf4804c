/*
 * First it reads only the photo's dimensions. It then derives a target height from the measured
 * height of the image's parent and the screen width, takes the width from the photo's aspect
 * ratio, and has Picasso load the photo no larger than that size. On success the slot caption is
 * also cleared and its listener removed; an IOException marks the slot unfilled instead.
 */
package com.landevo.main;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import com.landevo.model.SlotView;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * Posted to the UI thread once per slot. Each run loads the slot's photo at a size fitted to the
 * slot and records whether the slot is filled.
 */
final class LoadPhotoRunnable implements Runnable {

	private SlotView photo;
	private Uri uri;
	private LayerSetupTask owner;


	LoadPhotoRunnable(LayerSetupTask owner, Uri uri, SlotView photo) {

		this.owner = owner;
		this.uri = uri;
		this.photo = photo;

	}

	public final void run() {
		ContentResolver resolver = owner.activity
				.getContentResolver();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without loading the pixels.
		options.inJustDecodeBounds = true;
		int outHeight;
		int outWidth;
		try {
			InputStream in = resolver.openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			outHeight = options.outHeight;
			outWidth = options.outWidth;
			int height = ((ViewGroup) photo.getImageView().getParent())
					.getMeasuredHeight();
			// Example with screenWidth 1080: an unmeasured parent (0 or 1) gives 540, which passes
			// the next check unchanged; a measured 300 is below 540 and becomes 648. The result is
			// then clamped to 480..1440.
			if (height <= 1) {
				height = owner.activity.screenWidth / 2;
			}
			if (height < owner.activity.screenWidth / 2) {
				height = 3 * owner.activity.screenWidth / 5;
			}
			if (height >= 1440) {
				height = 1440;
			}
			if (height < 480) {
				height = 480;
			}
			float photoWidth = outWidth;
			float photoHeight = outHeight;
			// keep the photo's aspect ratio for the target height
			int width = (int) (height / photoHeight * photoWidth);
			// When the derived width is not positive, the width is fixed at screenWidth and the
			// height derived again; if the height still comes out non-positive, it is fixed at
			// screenWidth and the width derived from it.
			if (width <= 0) {
				width = owner.activity.screenWidth;
				height = (int) (width / photoWidth * photoHeight);
			}
			if (height <= 0) {
				height = owner.activity.screenWidth;
				width = (int) (photoWidth * (height / photoHeight));
			}
			// onlyScaleDown keeps photos smaller than the target at their own size, and the load
			// fades in over 200 ms at high priority.
			Picasso.with(owner.activity.getBaseContext()).load(uri)
					.fade(200L).resize(width, height).onlyScaleDown()
					.priority(Picasso.Priority.HIGH).into(photo.getImageView());
			photo.getImageView().setScaleType(owner.activity.scaleType);
			photo.getTextView().setOnClickListener(null);
			photo.getTextView().setText("");
			photo.getTextView().setBackgroundColor(owner.activity.bgColor);
			NE_GridActivity.setSlotFilled(owner.activity, this.photo, true);
			// LayerSetupTask.onPostExecute reads this flag to choose between drag listeners and
			// the empty-slot menu listener.
			owner.activity.selectedFlags.put(photo.getIndex(), true);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			// A URI that cannot be opened ends up here, and the slot's flag is set false under the
			// slot's own index.
			owner.activity.selectedFlags.put(photo.getIndex(), false);
			return;
		}
	}

}
