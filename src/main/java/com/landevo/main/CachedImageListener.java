package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Each callback only defers to the base class; the adapter argument is not kept.
 */
final class CachedImageListener extends a_2 {
   CachedImageListener(AdGridAdapter adapter) {
   }

   @Override
   public final void a(String uri, View view, Bitmap bitmap) {
      super.a(uri, view, bitmap);
   }

   @Override
   public final void a(String uri, View view, b_2 reason) {
      super.a(uri, view, reason);
   }

   @Override
   public final void a(String uri, View view) {
      super.a(uri, view);
   }
}
