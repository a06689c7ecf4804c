/*
 * Handles the option menu for the photo shown in NE_Gallery2Activity, always acting on the file at
 * the pager's current index. Action 1 offers the file to other apps through a "Set as:" chooser,
 * action 2 opens a detail dialog for the file, and any other code does nothing.
 */
package com.landevo.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.landevo.dialog.PhotoDetailDialog;
import com.landevo.menu.ActionSelectListener;

import java.io.File;

final class ImageOptionsListener implements ActionSelectListener
{
	  private NE_Gallery2Activity activity;
	  
	  ImageOptionsListener(NE_Gallery2Activity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onActionSelected(int action)
	  {
	    switch (action)
	    {
	    case 1: 
	      try
	      {
	        // ATTACH_DATA asks other apps to take the picture for some use, for example as
	        // wallpaper; the type is also repeated in a "mimeType" extra.
	        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
	        intent.addCategory("android.intent.category.DEFAULT");
	        intent.setDataAndType(Uri.parse("file://" + this.activity.picturePathPrefix + (String)this.activity.fileNames.get(this.activity.pager.getCurrentItem())), "image/jpeg");
	        intent.putExtra("mimeType", "image/jpeg");
	        this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
	      }
	      catch (ActivityNotFoundException e)
	      {
	        Toast.makeText(this.activity, "Activity Not Found Exception", Toast.LENGTH_LONG).show();
	      }
	      // falls through: the detail dialog is shown after the chooser as well
	    case 2: 
	      PhotoDetailDialog dialog = new PhotoDetailDialog(this.activity, new File(this.activity.picturePathPrefix + (String)this.activity.fileNames.get(this.activity.pager.getCurrentItem())));
	      dialog.show();
	    }
	  }
	}
