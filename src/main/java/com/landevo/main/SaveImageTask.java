/*
 * Saves NE_BlurActivity's composed layout as an image. Before the work it switches to sticker mode
 * when canvas views exist, hides an unchanged default caption and every slot's menu button so they
 * stay out of the capture, and shows progress. In the background it waits, captures the layout and
 * writes the bitmap to the photo folder. Afterwards it restores the caption and buttons, closes
 * progress, and records and reports the result.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.landevo.config.PhotoPaths;
import com.landevo.funstion.PhotoUtils;
import com.landevo.model.SlotView;

import java.util.Iterator;
import java.util.Random;

final class SaveImageTask extends AsyncTask
{
	  private NE_BlurActivity activity;
	  
	  SaveImageTask(NE_BlurActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  protected final void onPreExecute()
	  {
	    if (this.activity.canvasViews.size() != 0)
	    {
	      this.activity.selectMode(this.activity.stickerRadio);
	      this.activity.hideLayerToggle.setChecked(false);
	      PhotoUtils.setVisibilityIfChanged(this.activity.dragListView, View.VISIBLE);
	      PhotoUtils.setVisibilityIfChanged(this.activity.container, View.VISIBLE);
	    }
	    // The caption is trimmed before the comparison, so default text with surrounding spaces is
	    // still hidden.
	    if ((this.activity.captionView != null) && (this.activity.captionView.getText().toString().trim().equals(this.activity.defaultCaption))) {
	      PhotoUtils.setVisibilityIfChanged(this.activity.captionView, View.GONE);
	    }
	    Iterator iterator = this.activity.slotLayout.getSlots().iterator();
	    while (iterator.hasNext())
	    {
	      SlotView slot = (SlotView)iterator.next();
	      PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.GONE);
	    }
	    this.activity.showProgress();
	  }
	  
	  protected final Object doInBackground(Object[] params)
	  {
	    return saveImage();
	  }
	  
	  private Uri saveImage()
	  {
	    try
	    {
	      // Leaves 400 ms between onPreExecute's visibility changes and the capture.
	      Thread.sleep(400L);
	    }
	    catch (InterruptedException e)
	    {
	      e.printStackTrace();
	    }
	    // A null bitmap skips saving and leaves the Uri null, which onPostExecute reports as a
	    // failure.
	    Bitmap bitmap = this.activity.captureLayout();
	    Uri uri = null;
	    if (bitmap != null)
	    {
	      PhotoUtils photoUtils = new PhotoUtils();
	      NE_BlurActivity owner = this.activity;
	      String folderPath = PhotoPaths.getFolderPath(this.activity.getBaseContext());
	      PhotoPaths.getStorePath(this.activity.getBaseContext());
	      // The file name comes from the activity's photoFileName field.
	      uri = photoUtils.saveBitmapToGallery(owner, folderPath, this.activity.photoFileName, bitmap);
	    }
	    try
	    {
	      Thread.sleep(400L);
	    }
	    catch (InterruptedException e)
	    {
	      e.printStackTrace();
	    }
	    return uri;
	  }
	  
	  protected final void onProgressUpdate(Object[] progress) {}
	  
	  protected final void onPostExecute(Object result)
	  {
	    Uri uri = (Uri)result;
	    try
	    {
	      // The caption is made visible again even when onPreExecute did not hide it.
	      PhotoUtils.setVisibilityIfChanged(this.activity.captionView, View.VISIBLE);
	      Iterator iterator = this.activity.slotLayout.getSlots().iterator();
	      while (iterator.hasNext())
	      {
	        SlotView slot = (SlotView)iterator.next();
	        PhotoUtils.setVisibilityIfChanged(slot.getMenuButton(), View.VISIBLE);
	      }
	      this.activity.progressDialog.dismiss();
	    }
	    catch (NullPointerException e) {}catch (WindowManager.BadTokenException e) {}
	    // A null view or an invalid window token is swallowed above, so the result below is still
	    // recorded.
	    if (uri != null)
	    {
	      this.activity.setSaved(true);
	      android.support.c.a.Helpers.showResult(this.activity, uri.getPath());
	    }
	    else
	    {
	      this.activity.setSaved(false);
	      // Each failure shows one of two storage messages, picked at random with a chance of 1/2
	      // each.
	      if (new Random().nextInt(2) != 0)
	      {
	        Toast.makeText(this.activity.getBaseContext(), "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();
	      }
	      else
	      {
	        Toast.makeText(this.activity.getBaseContext(), "Save fail! Please check space storage for saving photo.", Toast.LENGTH_LONG).show();
	      }
	    }
	  }
	}
