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
		ContentResolver localContentResolver = owner.activity
				.getContentResolver();
		BitmapFactory.Options localOptions = new BitmapFactory.Options();
		// Reads only the image dimensions here; no pixels are decoded.
		localOptions.inJustDecodeBounds = true;
		int k;
		int m;
		try {
			InputStream localInputStream = localContentResolver.openInputStream(uri);
			BitmapFactory.decodeStream(localInputStream, null, localOptions);
			localInputStream.close();
			k = localOptions.outHeight;
			m = localOptions.outWidth;
			// The target height starts from the parent's measured height, is adjusted, then
			// clamped to 480..1440. E.g. with screenWidth 1080, an unmeasured parent gives 540,
			// and a 300 px parent gives 648.
			int n = ((ViewGroup) photo.getImageView().getParent())
					.getMeasuredHeight();
			if (n <= 1) {
				n = owner.activity.screenWidth / 2;
			}
			if (n < owner.activity.screenWidth / 2) {
				n = 3 * owner.activity.screenWidth / 5;
			}
			if (n >= 1440) {
				n = 1440;
			}
			if (n < 480) {
				n = 480;
			}
			// E.g. a 3000x2000 photo at height 648 gives width 972.
			float f1 = m;
			float f2 = k;
			// keep the photo's aspect ratio for the target height
			int i1 = (int) (n / f2 * f1);
			// A zero or negative width falls back to the screen width, and the height is
			// recomputed from the ratio.
			if (i1 <= 0) {
				i1 = owner.activity.screenWidth;
				n = (int) (i1 / f1 * f2);
			}
			if (n <= 0) {
				n = owner.activity.screenWidth;
				i1 = (int) (f1 * (n / f2));
			}
			Picasso.with(owner.activity.getBaseContext()).load(uri)
					.fade(200L).resize(i1, n).onlyScaleDown()
					.priority(Picasso.Priority.HIGH).into(photo.getImageView());
			photo.getImageView().setScaleType(owner.activity.scaleType);
			photo.getTextView().setOnClickListener(null);
			photo.getTextView().setText("");
			photo.getTextView().setBackgroundColor(owner.activity.bgColor);
			NE_GridActivity.setSlotFilled(owner.activity, this.photo, true);
			owner.activity.selectedFlags.put(photo.getIndex(), true);
			return;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			owner.activity.selectedFlags.put(photo.getIndex(), false);
			return;
		}
	}

}
