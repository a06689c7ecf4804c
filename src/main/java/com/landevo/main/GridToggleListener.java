/*
 * Toggle handler in NE_GridActivity. When checked, it hides the layer list and panel and switches
 * to frame mode; when unchecked, it shows both again and switches to sticker mode.
 */
package com.landevo.main;

import android.view.View;
import android.widget.CompoundButton;

import com.landevo.funstion.PhotoUtils;

final class GridToggleListener implements CompoundButton.OnCheckedChangeListener
{
	  private NE_GridActivity activity;
	  
	  GridToggleListener(NE_GridActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  public final void onCheckedChanged(CompoundButton button, boolean checked)
	  {
	    if (checked)
	    {
	      PhotoUtils.setVisibilityIfChanged(this.activity.layerList, View.GONE);
	      PhotoUtils.setVisibilityIfChanged(this.activity.panel, View.GONE);
	      // switchMode gets the radio button to select: radioFrame in this branch, radioSticker in
	      // the branch below.
	      this.activity.switchMode(this.activity.radioFrame);
	      return;
	    }
	    PhotoUtils.setVisibilityIfChanged(this.activity.layerList, View.VISIBLE);
	    PhotoUtils.setVisibilityIfChanged(this.activity.panel, View.VISIBLE);
	    this.activity.switchMode(this.activity.radioSticker);
	  }
	}
