package com.landevo.main;

import it.sephiroth.android.library.a.l;

/**
 * Refreshes the activity's adapter after a thumbnail load; the other outcome is ignored.
 */
final class ThumbnailLoadCallback implements l {
   private ThumbnailBinder owner;


   ThumbnailLoadCallback(ThumbnailBinder owner) {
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
