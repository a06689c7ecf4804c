// Bridge to Universal Image Loader's ImageLoaderConfiguration.Builder (com.nostra13.universalimageloader 1.9.5) under the name the code uses.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class i {
    private final ImageLoaderConfiguration.Builder builder;

    public i(Context context) {
        this.builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** build() */
    public ImageLoaderConfiguration a() {
        return this.builder.build();
    }
}
