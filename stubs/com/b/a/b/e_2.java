// Bridge to Universal Image Loader's DisplayImageOptions.Builder (com.nostra13.universalimageloader 1.9.5) under the name the code uses.
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public e_2() {
    }

    /** showImageOnLoading(int) */
    public e_2 a(int resId) {
        this.builder.showImageOnLoading(resId);
        return this;
    }

    /** showImageForEmptyUri(int) */
    public e_2 b(int resId) {
        this.builder.showImageForEmptyUri(resId);
        return this;
    }

    /** showImageOnFail(int) */
    public e_2 c(int resId) {
        this.builder.showImageOnFail(resId);
        return this;
    }

    /** cacheInMemory(boolean) */
    public e_2 a(boolean cache) {
        this.builder.cacheInMemory(cache);
        return this;
    }

    /** cacheOnDisk(boolean) */
    public e_2 b(boolean cache) {
        this.builder.cacheOnDisk(cache);
        return this;
    }

    /** considerExifParams(boolean) */
    public e_2 c(boolean consider) {
        this.builder.considerExifParams(consider);
        return this;
    }

    /** imageScaleType(ImageScaleType) */
    public e_2 d(com.b.a.b.a.e scaleType) {
        this.builder.imageScaleType(scaleType.scaleType);
        return this;
    }

    /** bitmapConfig(Bitmap.Config) */
    public e_2 a(Bitmap.Config config) {
        this.builder.bitmapConfig(config);
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(this.builder.build());
    }
}
