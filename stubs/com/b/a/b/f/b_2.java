// Bridge to Universal Image Loader's ImageLoadingProgressListener (com.nostra13.universalimageloader 1.9.5): the code implements a(current, total).
package com.b.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b_2 extends ImageLoadingProgressListener {
    /** onProgressUpdate without the uri and view. */
    void a(int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(current, total);
    }
}
