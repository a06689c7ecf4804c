/*
 * Decodes activity.photoUri off the UI thread, then uses the bitmap according to mode.
 * onPreExecute shows the progress dialog. doInBackground decodes a sampled bitmap, passing 2 in
 * mode 1 and the current slot's weight in mode 0. onPostExecute either puts the bitmap into
 * currentSlot and arms its menu button, or opens a BorderDialog whose result comes back through
 * DialogBitmapListener. In every case it then dismisses the progress dialog.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.dialog.BorderDialog;
import com.landevo.funstion.PhotoUtils;

final class PhotoLoadTask extends AsyncTask {
	  // 0: load the photo into the current slot, 1: open it in the border dialog
	  private int mode;
      final NE_BlurActivity activity;

      	@Override
      	protected final void onPostExecute(Object obj)
        {
        Bitmap bitmap = (Bitmap) obj;
        if(mode == 0)
        {
            // A null bitmap in mode 0 changes nothing; only the progress dialog is dismissed
            // below.
            if(bitmap != null)
            {
                // A NullPointerException stops the slot update part-way, but the delayed animation
                // and setSaved below still run.
                try
                {
                    Log.e("", (new StringBuilder(String.valueOf(bitmap.getWidth()))).append(" ").append(bitmap.getHeight()).toString());
                    // Stores the photo's path at the slot's index so that imagePaths matches what
                    // the slot shows, then flags that slot as enabled.
                    activity.imagePaths[activity.currentSlot.getIndex()] = activity.photoUri.getPath();
                    activity.slotEnabled.put(activity.currentSlot.getIndex(), true);
                    activity.currentSlot.getImageView().setImageBitmap(bitmap);
                    activity.currentSlot.getImageView().setScaleType(activity.scaleType);
                    // The text view loses its click listener and its text once the slot holds an
                    // image.
                    activity.currentSlot.getTextView().setOnClickListener(null);
                    activity.currentSlot.getImageView().startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alphachangeeffect));
                    activity.currentSlot.getTextView().setText("");
                    PhotoUtils.setVisibilityIfChanged(activity.currentSlot.getMenuButton(), View.VISIBLE);
                    // From here on the menu button opens the item menu through ImageClickListener;
                    // one second after this block, PressAnimationRunnable2 animates it.
                    activity.currentSlot.getMenuButton().setOnClickListener(new ImageClickListener(this));
                } catch(NullPointerException nullpointerexception) { }
                (new Handler()).postDelayed(new PressAnimationRunnable2(this), 1000L);
                activity.setSaved(false);
            }
        } else
        if(mode == 1)
        {
            if(bitmap != null)
                (new BorderDialog(activity, bitmap, new DialogBitmapListener(this))).show();
            else
                Toast.makeText(activity.getBaseContext(), R.string.getphotofail,Toast.LENGTH_LONG).show();
        }
        // Reached in every mode, including for null results.
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute()
    {
        activity.showProgress();
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        if(mode == 1)
        {
            new PhotoUtils();
            return PhotoUtils.decodeSampledBitmap(activity, activity.photoUri, true, 2);
        }
        // Mode 0 with no current slot returns null, which onPostExecute skips.
        if(activity.currentSlot != null)
        {
            new PhotoUtils();
            return PhotoUtils.decodeSampledBitmap(activity, activity.photoUri, false, activity.currentSlot.getWeight());
        }
        else
            return null;
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
    }

    public PhotoLoadTask(NE_BlurActivity activity, int mode)
    {
        this.activity = activity;
        this.mode = mode;
    }
	}
