/*
 * Picasso callback that redraws the activity's adapter after a thumbnail load succeeds; errors do
 * nothing.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class ThumbnailLoadCallback implements Callback {
   private ThumbnailBinder owner;


   ThumbnailLoadCallback(ThumbnailBinder owner) {
      this.owner = owner;
   }

   @Override
   public final void onError() {
   }

   @Override
   public final void onSuccess() {
      // Skipped while the adapter is null.
      if(this.owner.activity.adapter != null) {
         this.owner.activity.adapter.notifyDataSetChanged();
      }

   }
}
