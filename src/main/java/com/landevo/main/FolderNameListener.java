/*
 * Receives a newly chosen folder name and stores it under "KEY_FOLDERNAME" in preferences. It then
 * reloads the gallery through the permission request and shows the resulting store path on the
 * path button.
 */
package com.landevo.main;

import android.widget.Button;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.NameSetListener;
import com.landevo.funstion.PreferencesHelper;

final class FolderNameListener implements NameSetListener
{
	  private NE_GalleryActivity activity;
	  
	  FolderNameListener(NE_GalleryActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onNameSet(String folderName)
	  {
	    PreferencesHelper preferences = new PreferencesHelper(this.activity.getBaseContext());
	    preferences.saveString("KEY_FOLDERNAME", folderName);
	    // The path label is set right after the reload is requested, not when loading finishes.
	    this.activity.requestStoragePermissionAndLoad();
	    ((Button)this.activity.findViewById(R.id.tvwPath)).setText(PhotoPaths.getStorePath(this.activity.getBaseContext()));
	  }
	}
