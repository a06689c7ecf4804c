// Small replacement for the unpublished ImageZoom view: told the on-screen rect of ImageZoom's picture after a layout pass.
package com.view.imagezoom;

import android.graphics.RectF;

public interface OnImageRectListener {
    void onImageRect(RectF rect);
}
