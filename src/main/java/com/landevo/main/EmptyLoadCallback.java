package com.landevo.main;

import it.sephiroth.android.library.a.l;

/**
 * Ends the retry chain: both outcomes are ignored.
 */
final class EmptyLoadCallback implements l {
   EmptyLoadCallback(ProgressLoadCallback owner) {
   }

   @Override
   public final void b() {
   }

   @Override
   public final void a() {
   }
}
