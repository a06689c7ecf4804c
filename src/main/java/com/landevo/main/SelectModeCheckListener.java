/*
 * Reacts to the remove-mode toggle in NE_GalleryActivity. Turning it on shows the delete button;
 * turning it off animates the button and clears the selection. In both cases removeMode follows
 * the toggle, the grid is refreshed to show or hide checkboxes, and the button shows the current
 * count.
 */
package com.landevo.main;

import android.view.View;
import android.widget.CompoundButton;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.funstion.PhotoUtils;

final class SelectModeCheckListener implements CompoundButton.OnCheckedChangeListener
{
	  private NE_GalleryActivity activity;
	  
	  SelectModeCheckListener(NE_GalleryActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onCheckedChanged(CompoundButton button, boolean checked)
	  {
	    if (checked)
	    {
	      this.activity.deleteButton.clearAnimation();
	      PhotoUtils.setVisibilityIfChanged(this.activity.deleteButton, View.VISIBLE);
	    }
	    else
	    {
	      this.activity.deleteButton.startAnimation(this.activity.scaleAnimation);
	      if (this.activity.selectedItems != null) {
	        this.activity.selectedItems.clear();
	      }
	    }
	    // Set before notifyDataSetChanged because getView reads removeMode to decide whether
	    // checkboxes are visible.
	    this.activity.removeMode = checked;
	    if (this.activity.adapter != null) {
	      this.activity.adapter.notifyDataSetChanged();
	    }
	    this.activity.deleteButton.setText(this.activity.getString(R.string.Delete) + "\n" + "(" + this.activity.selectedItems.size() + ")");
	  }
	}
