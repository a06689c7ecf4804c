/*
 * Picasso callback that redraws the activity's adapter after a successful overlay thumbnail load;
 * errors are ignored.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class OverlayThumbnailLoadCallback implements Callback {
   private OverlayThumbnailBinder owner;


   OverlayThumbnailLoadCallback(OverlayThumbnailBinder owner) {
      this.owner = owner;
   }

   @Override
   public final void onError() {
   }

   @Override
   public final void onSuccess() {
      // Skipped while the adapter is still null.
      if(this.owner.activity.adapter != null) {
         this.owner.activity.adapter.notifyDataSetChanged();
      }

   }
}
