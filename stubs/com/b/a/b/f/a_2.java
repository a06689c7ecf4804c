// Bridge to Universal Image Loader's SimpleImageLoadingListener (com.nostra13.universalimageloader 1.9.5): the code overrides the a(...) forms.
package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class a_2 extends SimpleImageLoadingListener {

    /** onLoadingStarted(String, View) */
    public void a(String imageUri, View view) {
    }

    /** onLoadingFailed(String, View, FailReason) */
    public void a(String imageUri, View view, b_2 failReason) {
    }

    /** onLoadingComplete(String, View, Bitmap) */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, failReason == null ? null : new b_2(failReason));
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }
}
