/*
 * Drives the overlay's alpha from a seek bar while it moves; touch start and touch stop do
 * nothing.
 */
package com.landevo.main;

import android.os.Build;
import android.widget.SeekBar;

final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   private EditorCallbacks owner;

   AlphaSeekBarListener(EditorCallbacks owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Below Honeycomb the drag is ignored, and the overlay keeps its current alpha.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         this.owner.activity.overlayView.setAlpha(progress);
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
