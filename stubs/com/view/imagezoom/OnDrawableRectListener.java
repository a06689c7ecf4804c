// Small replacement for the unpublished ImageZoom view: told the on-screen rect of ImageZoom's picture.
package com.view.imagezoom;

import android.graphics.RectF;

public interface OnDrawableRectListener {
    void onDrawableRect(RectF rect);
}
