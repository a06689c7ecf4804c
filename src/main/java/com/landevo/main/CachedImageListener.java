/*
 * Image-loading listener whose start, complete and failure callbacks each just pass through to
 * SimpleImageLoadingListener's own handling and add no behavior.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class CachedImageListener extends SimpleImageLoadingListener {
   CachedImageListener(AdGridAdapter adapter) {
   }

   @Override
   public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
      super.onLoadingComplete(uri, view, bitmap);
   }

   @Override
   public final void onLoadingFailed(String uri, View view, FailReason reason) {
      super.onLoadingFailed(uri, view, reason);
   }

   @Override
   public final void onLoadingStarted(String uri, View view) {
      super.onLoadingStarted(uri, view);
   }
}
