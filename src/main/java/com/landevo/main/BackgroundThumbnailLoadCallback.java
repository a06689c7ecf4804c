package com.landevo.main;

import it.sephiroth.android.library.a.l;

/**
 * Refreshes the activity's adapter after a background thumbnail load; the other outcome is
 * ignored.
 */
final class BackgroundThumbnailLoadCallback implements l {
   private BackgroundThumbnailBinder owner;


   BackgroundThumbnailLoadCallback(BackgroundThumbnailBinder owner) {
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
