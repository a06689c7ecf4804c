/*
 * Decodes the activity's photoUri off the UI thread and uses the result in one of two ways, chosen
 * by mode. In mode 0 the bitmap goes into the current slot, the slot's file URI and filled flag
 * are recorded, and the slot's menu button is wired up. In mode 1 the bitmap goes to a border
 * dialog, and its result becomes a new sticker. A wait dialog covers the whole run.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.BorderDialog;
import com.landevo.funstion.PhotoUtils;

import java.io.File;

final class PhotoLoadTask2 extends AsyncTask<Object, Object, Object> {

	final NE_GridActivity activity;
	private int mode = 0;

	@Override protected final void onPostExecute(Object o) {

		Bitmap bm = (Bitmap) o;

		// A mode other than 0 or 1 takes neither branch, and only the dialog is dismissed.
		if (mode == 0) {

			if (bm != null) {

				try {

					// The slot's URI is rebuilt as a file URI from photoUri's path, and
					// LayerSetupTask later reloads the slot from that entry.
					Uri selectedImage = Uri.fromFile(new File(activity.photoUri.getPath()));
					Log.e("", bm.getWidth() + " " + bm.getHeight());

					activity.photoUris.set(activity.currentSlot.getIndex(), selectedImage);
					activity.selectedFlags.put(activity.currentSlot.getIndex(), true);


					activity.currentSlot.getImageView().setImageBitmap(bm);
					activity.currentSlot.getImageView().setScaleType(activity.scaleType);

					activity.currentSlot.getTextView().setOnClickListener(null);

					activity.currentSlot.getImageView().startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alphachangeeffect));

					activity.currentSlot.getTextView().setText("");

					PhotoUtils.setVisibilityIfChanged(activity.currentSlot.getMenuButton(), View.VISIBLE);

					activity.currentSlot.getMenuButton().setOnClickListener(new GridClickHandler(this));

				}

				catch (NullPointerException e) { }

				// onPostExecute runs on the UI thread, so this Handler runs
				// PressAnimationRunnable4 there one second later.
				new Handler().postDelayed(new PressAnimationRunnable4(this), 1000);

				activity.setSaveStatus(false);

			}

		}

		else if (mode == 1) {

			if (bm != null) new BorderDialog(activity, bm, new BitmapResultHandler(this)).show();

			else Toast.makeText(activity.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();

		}


		activity.waitDialog.dismiss();

	}



	public PhotoLoadTask2(NE_GridActivity activity, int mode) { this.activity = activity; this.mode = mode; }





	@Override protected final void onPreExecute() { activity.showWaitDialog(); }



	@Override protected final Object doInBackground(Object[] params) {

		// Mode 1 decodes with the fixed arguments true and 2, and mode 0 uses the current slot's
		// weight; without a current slot the result is null, so mode 0 changes nothing.
		if(mode == 1) { return new PhotoUtils().decodeSampledBitmap(activity, activity.photoUri, true, 2); }


		if (activity.currentSlot != null) { return new PhotoUtils().decodeSampledBitmap(activity, activity.photoUri, false, activity.currentSlot.getWeight()); }



		return null;

	}



	@Override protected final void onProgressUpdate(Object[] values) { }



}
