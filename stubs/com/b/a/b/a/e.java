// Bridge to Universal Image Loader's ImageScaleType (com.nostra13.universalimageloader 1.9.5) under the name the code uses.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e {
    a(ImageScaleType.NONE),
    b(ImageScaleType.NONE_SAFE),
    c(ImageScaleType.IN_SAMPLE_POWER_OF_2),
    d(ImageScaleType.IN_SAMPLE_INT),
    e(ImageScaleType.EXACTLY),
    f(ImageScaleType.EXACTLY_STRETCHED);

    public final ImageScaleType scaleType;

    e(ImageScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
