/*
 * Fetches the app configuration for the activity on each run, through a fresh ConfigStore.
 */
package com.landevo.main;

import com.landevo.appconfig.ConfigStore;

final class RefreshRunnable implements Runnable {
   private ViewRefreshClickListener owner;

   RefreshRunnable(ViewRefreshClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // The lock is this runnable object, so only runs of the same instance are serialized.
      synchronized(this) {
         ConfigStore store = new ConfigStore();
         store.getConfig(this.owner.activity);
      }
   }
}
