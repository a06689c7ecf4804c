/*
 * Resizes the overlay view, the frame image view and every canvas view for the current layout
 * mode, giving all of them one shared params object.
 */
package com.landevo.main;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;

final class LayoutRefreshRunnable implements Runnable {
   private EditorCallbacks owner;

   LayoutRefreshRunnable(EditorCallbacks owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      FrameLayout.LayoutParams params;
      // Mode 3 uses fixedHeight with gravity 0; every other mode fills the parent.
      if(this.owner.activity.layoutMode == 3) {
         params = new FrameLayout.LayoutParams(-1, this.owner.activity.fixedHeight, 0);
      } else {
         params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      }

      this.owner.activity.overlayView.setLayoutParams(params);
      this.owner.activity.frameImageView.setLayoutParams(params);
      Iterator viewIterator = this.owner.activity.canvasViews.iterator();

      while(viewIterator.hasNext()) {
         View view = (View)viewIterator.next();
         view.setLayoutParams(params);
      }

   }
}
