/*
 * Image-loading listener whose three overrides only call the SimpleImageLoadingListener defaults,
 * so it adds no behaviour of its own.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AdsImageListener
    extends SimpleImageLoadingListener
{
    /**
     * The adapter argument is accepted but not stored.
     */
    AdsImageListener(final AdsGridAdapter adsGridAdapter) {
    }
    
    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }
    
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }
    
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}
