/*
 * Picasso callback with no behavior, for loads whose result needs no handling.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class EmptyLoadCallback implements Callback {
   EmptyLoadCallback(ProgressLoadCallback owner) {
   }

   @Override
   public final void onError() {
   }

   @Override
   public final void onSuccess() {
   }
}
