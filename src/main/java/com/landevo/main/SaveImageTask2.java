/*
 * Saves the composed editor panel to the gallery in the background. Beforehand it stops the
 * photo's animation, shows a processing dialog and lays out the panel views. The worker then
 * captures the main panel bitmap and writes it under the activity's photo name into the prepared
 * folder. Afterwards the dialog is closed, and either a result screen opens with the saved path or
 * a failure toast appears.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PhotoUtils;

import java.util.Random;

final class SaveImageTask2 extends AsyncTask {

    SaveImageTask2(EditorBaseActivity photoEditActivity) {
        activity = photoEditActivity;
    }

    private EditorBaseActivity activity;
    private Uri saveBitmap() {
        try {
            // Pauses before the capture and again after writing; an interrupt only prints the
            // trace, and the save goes on.
            Thread.sleep(500);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        Bitmap bitmap = activity.captureMainPanelBitmap();
        Uri uri;
        // A null capture skips writing and returns null, which onPostExecute reports as a failure.
        if (bitmap != null) {
            PhotoUtils n_ItemPhotoUtils = new PhotoUtils();
            EditorBaseActivity n_ItemActivity1 = activity;
            String s = PhotoPaths.getFolderPath(activity.getBaseContext());
            PhotoPaths.prepareFolder(activity.getBaseContext());
            uri = n_ItemPhotoUtils.saveBitmapToGallery(n_ItemActivity1, s, activity.photoName, bitmap);
        } else {
            uri = null;
        }
        try {
            Thread.sleep(600);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return uri;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return saveBitmap();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Uri uri = (Uri) obj;
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception exception) {
        }
        if (uri != null) {
            // unmodified tracks whether the current work matches a saved file: true after a
            // successful save, false after a failure.
            activity.unmodified = true;
            android.support.c.a.Helpers.showResult(activity, uri.getPath());
        } else {
            activity.unmodified = false;
            Random random = new Random();
            // One of the two failure messages is picked at random.
            if (random.nextInt(2) != 0) {
                Toast.makeText(activity.getBaseContext(),
                        "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getBaseContext(),
                        "Save fail! Please check space storage for saving photo.",  1).show();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        if (activity.photoView != null) {
            activity.photoView.clearAnimation();
        }
        activity.showProcessingDialog();
        new PhotoUtils();
        // Called on the main thread before doInBackground, so whatever it sets on the panel views
        // is in place when the worker captures the panel.
        PhotoUtils.layoutViews(activity.mainPanel, activity.panelContainer, activity.photoView, activity.editableViews, activity.overlayPanel, activity.borderPanel);
    }

    @Override
    protected final void onProgressUpdate(Object params[])
    {
    }
}
