/*
 * On tool selection, shows the overlay alpha seek bar, but only while the overlay itself is
 * visible.
 */
package com.landevo.main;

import android.view.View;

import com.landevo.funstion.PhotoUtils;
import com.landevo.model.ToolListener;
import com.landevo.model.ToolMenu;

final class OverlayAlphaToggler implements ToolListener {
   private NE_BlurActivity activity;


   OverlayAlphaToggler(NE_BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelected(ToolMenu item) {
      // The bar is never hidden here; if the overlay is not visible, the bar is left as it is.
      if(this.activity.overlayView.getVisibility() == View.VISIBLE) {
         PhotoUtils.setVisibilityIfChanged(this.activity.alphaSeekBar, View.VISIBLE);
      }

   }
}
