// Bridge to Universal Image Loader's ImageLoader (com.nostra13.universalimageloader 1.9.5) under the name the code uses.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2(ImageLoader.getInstance());

    private final ImageLoader loader;

    private f_2(ImageLoader loader) {
        this.loader = loader;
    }

    /** getInstance() */
    public static f_2 a() {
        return INSTANCE;
    }

    /** init(ImageLoaderConfiguration) */
    public void a(ImageLoaderConfiguration configuration) {
        this.loader.init(configuration);
    }

    /** displayImage(String, ImageView, DisplayImageOptions, ImageLoadingListener) */
    public void a(String uri, ImageView imageView, d_2 options, ImageLoadingListener listener) {
        this.loader.displayImage(uri, imageView, options.options, listener);
    }

    /** displayImage(String, ImageView, DisplayImageOptions, ImageLoadingListener, ImageLoadingProgressListener) */
    public void a(String uri, ImageView imageView, d_2 options, ImageLoadingListener listener,
            ImageLoadingProgressListener progressListener) {
        this.loader.displayImage(uri, imageView, options.options, listener, progressListener);
    }
}
