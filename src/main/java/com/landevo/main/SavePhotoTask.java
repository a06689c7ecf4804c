/*
 * Saves the grid collage on a background thread. onPreExecute runs on the UI thread before the
 * capture: it hides every slot's menu button and shows a wait dialog. doInBackground captures the
 * canvas and writes it to the app's gallery folder. onPostExecute shows the buttons again,
 * dismisses the dialog and reports success or failure to the activity.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;
import java.util.Random;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.SlotView;

final class SavePhotoTask extends AsyncTask {
	private NE_GridActivity activity;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return saveImage();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		// The result is the saved image's Uri, or null when no bitmap was captured or the save
		// returned none.
		Uri paramUri = (Uri) paramObject;
		try {
			for (SlotView localGridItem : (List<SlotView>) this.activity.currentLayout.getSlots())
				PhotoUtils.setVisibilityIfChanged(
						localGridItem.getMenuButton(), 0);
		    this.activity.waitDialog.dismiss();	
		} catch (WindowManager.BadTokenException localBadTokenException) {

		} catch (NullPointerException localNullPointerException) {

		}
		if (paramUri != null) {
			this.activity.setSaveStatus(true);
			android.support.c.a.Helpers.showResult(this.activity, paramUri.getPath());
		} else {
			this.activity.setSaveStatus(false);
			// On failure, half the time an extra storage warning toast is shown before the
			// standard one.
			if (new Random().nextInt(2) == 0)
				Toast.makeText(activity.getBaseContext(), "Save fail! Please check space storage for saving photo.", Toast.LENGTH_LONG).show();
			Toast.makeText(activity.getBaseContext(), "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
	}

	SavePhotoTask(NE_GridActivity paramNE_GridActivity) {
		this.activity = paramNE_GridActivity;
	}

	@Override
	protected final void onPreExecute() {
		// With stickers present, the editor switches to sticker mode with the layer list and panel
		// shown before the capture.
		if (this.activity.stickers.size() != 0) {
			this.activity.switchMode(this.activity.radioSticker);
			this.activity.hideLayerToggle.setChecked(false);
			PhotoUtils.setVisibilityIfChanged(this.activity.layerList, View.VISIBLE);
			PhotoUtils.setVisibilityIfChanged(this.activity.panel, View.VISIBLE);
		}
		for (SlotView localGridItem : (List<SlotView>) this.activity.currentLayout.getSlots())
			PhotoUtils.setVisibilityIfChanged(localGridItem.getMenuButton(), View.GONE);
		this.activity.showWaitDialog();
	}

	private Uri saveImage() {
		try {
			// The thread pauses briefly before and after the capture; an interrupt only prints its
			// stack trace and the save goes on.
			Thread.sleep(400L);
		} catch (InterruptedException localInterruptedException2) {
			localInterruptedException2.printStackTrace();
		}
		// captureCanvas is called on the background thread; a null bitmap skips the save and gives
		// a null result.
		Bitmap localBitmap = this.activity.captureCanvas();
		Uri localObject = null;
		if (localBitmap != null) {
			PhotoUtils localPhotoUtils = new PhotoUtils();
			NE_GridActivity localNE_GridActivity = this.activity;
			String str1 = PhotoPaths.getFolderPath(this.activity.getBaseContext());
			PhotoPaths.getStorePath(this.activity.getBaseContext());
			// The saved file's suffix comes from the activity's fileSuffix.
			localObject = localPhotoUtils.saveBitmapToGallery(localNE_GridActivity,
							str1, this.activity.fileSuffix, localBitmap);
		}
		
	    try {
	    	Thread.sleep(400L);
	    } catch (InterruptedException localInterruptedException3) {
		    localInterruptedException3.printStackTrace();
		}
		return localObject;
		
	}
}
