/*
 * Runs on the UI thread to show the first picked image in the preview. It reads only the image's
 * dimensions through the content resolver and scales them so the shorter side equals screenWidth.
 * Picasso then loads the file at that size with a center crop and high priority.
 */
package com.landevo.main;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import it.sephiroth.android.library.picasso.Picasso;

final class LoadBitmapRunnable implements Runnable {

	private DelayedLoadTask task;

	LoadBitmapRunnable(DelayedLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		int w = 0;
		int h = 0;
		try {
			ContentResolver impl = task.task.activity.getContentResolver();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels, so
			// opening the stream costs little even for large photos.
			opts.inJustDecodeBounds = true;
			InputStream in = impl.openInputStream(task.uri);
			BitmapFactory.decodeStream(in, null, opts);
			in.close();
			int w0 = opts.outWidth;
			int h0 = opts.outHeight;
			new ExifInterface(task.uri.getPath())
					.getAttributeInt("Orientation",
							ExifInterface.ORIENTATION_NORMAL);
			// Fit the shorter side to imageSize, keeping the aspect ratio
			if (w0 < h0) {
				w = task.task.activity.screenWidth;
				// Example with screenWidth 1080 and a 1000 by 2000 image: w = 1080 and h = 2000 *
				// 1.08 = 2160.
				h = (int) (h0 * ((float) w / w0));
			} else {
				h = task.task.activity.screenWidth;
				w = (int) (w0 * ((float) h / h0));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If reading failed, both sides are still 0 and fall back to screenWidth, which gives a
		// square.
		w = (w == 0) ? task.task.activity.screenWidth : w;
		h = (h == 0) ? task.task.activity.screenWidth : h;
		// The file is loaded from imagePaths[0], the same path photoUri was built from, and not
		// through the uri.
		Picasso.with(task.task.activity.getBaseContext())
				.load(new File(task.task.activity.imagePaths[0])).resize(w, h).centerCrop()
				.priority(Picasso.Priority.HIGH).into(task.task.activity.previewImage);
	}
}
