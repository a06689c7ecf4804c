/*
 * A long press on a grid cell toggles remove mode: turning it on shows the delete button, turning
 * it off hides it. In both cases the pressed file is added to selectedItems if missing, the grid
 * is refreshed so checkboxes appear or vanish, and the button's count is updated.
 */
package com.landevo.main;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

final class ItemLongClickListener2 implements View.OnLongClickListener
{
	  private GalleryAdapter adapter;
	  private String fileName;
	  
	  ItemLongClickListener2(GalleryAdapter adapter, String fileName)
	  {
	    this.adapter = adapter;
	    this.fileName = fileName;
	  }
	  
	  public final boolean onLongClick(View view)
	  {
	    if (this.adapter.activity.removeMode)
	    {
	      this.adapter.activity.removeToggle.setChecked(false);
	      this.adapter.activity.removeMode = false;
	      PhotoUtils.setVisibilityIfChanged(this.adapter.activity.deleteButton, View.GONE);
	    }
	    else
	    {
	      this.adapter.activity.removeToggle.setChecked(true);
	      this.adapter.activity.deleteButton.clearAnimation();
	      PhotoUtils.setVisibilityIfChanged(this.adapter.activity.deleteButton, View.VISIBLE);
	      this.adapter.activity.removeMode = true;
	    }
	    // The pressed file is added even when this press leaves remove mode.
	    if (!this.adapter.activity.selectedItems.contains(this.fileName)) {
	      this.adapter.activity.selectedItems.add(this.fileName);
	    }
	    if (this.adapter.activity.adapter != null) {
	      this.adapter.activity.adapter.notifyDataSetChanged();
	    }
	    this.adapter.activity.deleteButton.setText(this.adapter.activity.getString(R.string.Delete) + "\n" + "(" + this.adapter.activity.selectedItems.size() + ")");
	    // Returning false marks the long press as unhandled, so releasing the finger can also fire
	    // the cell's click listener.
	    return false;
	  }
	}
