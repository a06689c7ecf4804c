/*
 * Confirmation callback for multi-select delete in NE_GalleryActivity, reaching the activity
 * through the DeleteClickListener it was built with. onWorkStart deletes every selected file in
 * the photo folder, removes each name from pendingItems and rescans its path. If remove mode is
 * on, onNegative relabels the delete button, leaves remove mode, refreshes the grid, and shows the
 * empty view only when no files remain.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.config.PhotoPaths;
import com.landevo.dialog.ConfirmCallback;
import com.landevo.funstion.FileUtils;
import com.landevo.funstion.PhotoUtils;

import java.util.Iterator;

final class DeleteConfirmListener implements ConfirmCallback
{
	  private DeleteClickListener clickHandler;
	  
	  DeleteConfirmListener(DeleteClickListener clickListener)
	  {
	    this.clickHandler = clickListener;
	  }
	  
	  public final void onPositive() {}
	  
	  public final void onNegative()
	  {
	    // When remove mode is already off, nothing on screen is updated.
	    if (this.clickHandler.activity.removeMode)
	    {
	      // The label is the Delete string, a line break and the selection count in brackets; for
	      // example, two selected names give "(2)" on the second line.
	      this.clickHandler.activity.deleteButton.setText(this.clickHandler.activity.getString(R.string.Delete) + "\n" + "(" + this.clickHandler.activity.selectedItems.size() + ")");
	      this.clickHandler.activity.deleteButton.startAnimation(this.clickHandler.activity.scaleAnimation);
	      this.clickHandler.activity.removeToggle.setChecked(false);
	      this.clickHandler.activity.removeMode = false;
	      if (this.clickHandler.activity.adapter != null) {
	        this.clickHandler.activity.adapter.notifyDataSetChanged();
	      }
	      // A null pendingItems leaves the empty view unchanged in both branches.
	      if ((this.clickHandler.activity.pendingItems != null) && (this.clickHandler.activity.pendingItems.size() > 0))
	      {
	        PhotoUtils.setVisibilityIfChanged(this.clickHandler.activity.emptyView, View.GONE);
	      }
	      else if ((this.clickHandler.activity.pendingItems != null) && (this.clickHandler.activity.pendingItems.size() == 0)) {
	        PhotoUtils.setVisibilityIfChanged(this.clickHandler.activity.emptyView, View.VISIBLE);
	      }
	    }
	  }
	  
	  public final void onWorkStart()
	  {
	    Iterator iterator = this.clickHandler.activity.selectedItems.iterator();
	    while (iterator.hasNext())
	    {
	      String fileName = (String)iterator.next();
	      FileUtils.deleteFile(PhotoPaths.getFolderPath(this.clickHandler.activity.getBaseContext()) + "/" + fileName);
	      // Removal is by value, so a name that is not in pendingItems is skipped there, but its
	      // file is still deleted and rescanned.
	      this.clickHandler.activity.pendingItems.remove(fileName);
	      FileUtils.scanMediaFile(this.clickHandler.activity, PhotoPaths.getFolderPath(this.clickHandler.activity.getBaseContext()) + "/" + fileName);
	    }
	  }
	}
