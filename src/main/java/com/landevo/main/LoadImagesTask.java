/*
 * Background task that rebuilds the gallery's pendingItems from the photo folder. Before starting,
 * it shows a loading dialog and clears the list. In the background it creates the folder if needed
 * and adds each name that contains an image extension. Back on the UI thread, it sorts the names
 * newest first, creates or refreshes the grid adapter, switches between grid and empty view, and
 * closes the dialog.
 */
package com.landevo.main;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ProgressMessageDialog;
import com.landevo.funstion.PhotoUtils;

import java.io.File;
import java.util.Collections;

final class LoadImagesTask extends AsyncTask
{
	  private NE_GalleryActivity activity;
	  
	  LoadImagesTask(NE_GalleryActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  protected final void onPreExecute()
	  {
	    if (this.activity.folderDialog == null) {
	      // Created once and reused on later reloads.
	      this.activity.folderDialog = new ProgressMessageDialog(this.activity);
	    }
	    this.activity.folderDialog.setMessage(R.string.Loading);
	    this.activity.folderDialog.show();
	    if (this.activity.pendingItems != null) {
	      this.activity.pendingItems.clear();
	    }
	  }
	  
	  protected final Object doInBackground(Object[] params)
	  {
	    File[] files;
	    try
	    {
	      File folder = new File(PhotoPaths.getFolderPath(activity.getBaseContext()));
	      // mkdir creates only the last folder level and simply returns false when the folder
	      // already exists.
	      folder.mkdir();
	      // listFiles returns null when the path is not a readable directory; the loop then throws
	      // the NullPointerException caught below.
	      files = folder.listFiles();
	      for (File file : files)
	      {
	        String name = file.getName();
	        // The test uses contains and is case-sensitive, so "a.jpg.txt" matches while "A.JPG"
	        // does not.
	        if ((name.contains(".jpg")) || (name.contains(".jpeg")) || (name.contains(".png")) || (name.contains(".bmp"))) {
	          this.activity.pendingItems.add(name);
	        }
	      }
	    }
	    catch (NullPointerException e)
	    {
	      this.activity.loadFileList(null);
	    }
	    return null;
	  }
	  
	  protected final void onProgressUpdate(Object[] progress) {}
	  
	  protected final void onPostExecute(Object result)
	  {
	    if (this.activity.gridView == null) {
	      this.activity.gridView = ((GridView)this.activity.findViewById(R.id.lvItem_ItemActivity));
	    }
	    if ((this.activity.pendingItems != null) && (this.activity.pendingItems.size() > 0))
	    {
	      // The sort runs here on the UI thread, after the scan, so each comparison reads file
	      // times on that thread.
	      Collections.sort(this.activity.pendingItems, new FileDateComparator(this.activity));
	      PhotoUtils.setVisibilityIfChanged(this.activity.gridView, View.VISIBLE);
	      if (this.activity.gridView.getAdapter() == null)
	      {
	        this.activity.adapter = new GalleryAdapter(this.activity, this.activity);
	        this.activity.gridView.setAdapter(this.activity.adapter);
	      }
	      else
	      {
	        this.activity.adapter.notifyDataSetChanged();
	      }
	      PhotoUtils.setVisibilityIfChanged(this.activity.emptyView, View.GONE);
	    }
	    else
	    {
	      PhotoUtils.setVisibilityIfChanged(this.activity.emptyView, View.VISIBLE);
	      // INVISIBLE keeps the grid's space in the layout while it is hidden.
	      PhotoUtils.setVisibilityIfChanged(this.activity.gridView, View.INVISIBLE);
	    }
	    if (this.activity.folderDialog != null) {
	      this.activity.folderDialog.dismiss();
	    }
	  }
	}
