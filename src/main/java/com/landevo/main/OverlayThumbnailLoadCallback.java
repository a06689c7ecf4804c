package com.landevo.main;

import it.sephiroth.android.library.a.l;

/**
 * Refreshes the activity's adapter after an overlay thumbnail load; the other outcome is ignored.
 */
final class OverlayThumbnailLoadCallback implements l {
   private OverlayThumbnailBinder owner;


   OverlayThumbnailLoadCallback(OverlayThumbnailBinder owner) {
      this.owner = owner;
   }

   @Override
   public final void b() {
   }

   @Override
   public final void a() {
      // The adapter can still be null here, and then nothing is refreshed.
      if(this.owner.activity.adapter != null) {
         this.owner.activity.adapter.notifyDataSetChanged();
      }

   }
}
