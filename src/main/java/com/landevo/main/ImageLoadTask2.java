/*
 * Runs one photo step for the editor with a processing dialog shown, branching on a mode fixed at
 * construction. Only mode 1 does background work: it decodes a downsampled copy of the activity's
 * photo URI, which then opens in a border dialog whose result becomes a new layer, or shows a
 * failure toast when decoding gives null. Modes 0 and 2 reload the photo into the overlay, mode 2
 * with the flag set and followed by a save.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.BorderDialog;
import com.landevo.funstion.PhotoUtils;

final class ImageLoadTask2 extends AsyncTask {

    final EditorBaseActivity activity;

    @Override
    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(mode == 0)
        {
            activity.loadPhotoIntoOverlay(activity.photoUri, false);
        } else
        {
            if(mode == 1)
            {
                if(bitmap != null)
                {
                    (new BorderDialog(activity, bitmap, new BitmapResultCallback2(this))).show();
                } else
                {
                    Toast.makeText(activity.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
                }
            } 
            else if(mode == 2)
            {
                activity.loadPhotoIntoOverlay(activity.photoUri, true);
                activity.saveOrRequestPermission();
            }
        }
        // Runs for every mode, including codes other than 0 to 2, so the dialog opened in
        // onPreExecute is closed after each run.
        activity.progressDialog.dismiss();
    }

    public ImageLoadTask2(EditorBaseActivity photoeditactivity, int i)
    {
        mode = 0;
        activity = photoeditactivity;
        mode = i;
    }

    private int mode;
    @Override
    protected final void onPreExecute()
    {
        activity.showProcessingDialog();
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        if(mode == 1)
        {
            new PhotoUtils();
            return PhotoUtils.decodeSampledBitmap(activity, activity.photoUri, true, 2);
        } else
        {
            return null;
        }
    }
}
