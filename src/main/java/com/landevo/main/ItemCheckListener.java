/*
 * Keeps selectedItems in step with one grid cell's checkbox for a fixed file name, adding the name
 * without duplicates when checked and removing it when unchecked, then refreshes the delete
 * button's count.
 */
package com.landevo.main;

import android.widget.CompoundButton;

import com.tattoodesign.onbody.tatoophotoeditor.R;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
	  private GalleryAdapter adapter;
	  private String fileName;
	  
	  ItemCheckListener(GalleryAdapter adapter, String fileName)
	  {
	    this.adapter = adapter;
	    this.fileName = fileName;
	  }
	  
	  public final void onCheckedChanged(CompoundButton button, boolean checked)
	  {
	    if (checked)
	    {
	      if (!this.adapter.activity.selectedItems.contains(this.fileName)) {
	        this.adapter.activity.selectedItems.add(this.fileName);
	      }
	    }
	    else if (this.adapter.activity.selectedItems.contains(this.fileName)) {
	      this.adapter.activity.selectedItems.remove(this.fileName);
	    }
	    // Example: checking a third file sets the Delete string, a line break and "(3)".
	    this.adapter.activity.deleteButton.setText(this.adapter.activity.getString(R.string.Delete) + "\n" + "(" + this.adapter.activity.selectedItems.size() + ")");
	  }
	}
