/*
 * Replaces only onMeasure. It scales the drawable's intrinsic size by one factor so that it fits
 * the limited sides of the room offered, then adds the padding back. The drawing itself is left to
 * ImageView with FIT_CENTER.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo view: an ImageView that measures itself to the picture's aspect ratio, as large as
 * the room it is given allows. A 600x800 picture in a 1080x1500 room measures 1080x1440; with no
 * picture it measures like a plain ImageView.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        // An unspecified side has no limit, so only the other side decides the factor. With width
        // at most 1080 and height unspecified, a 600x800 picture gets the factor 1.8.
        int maxWidth = Integer.MAX_VALUE;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
            maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingX;
        int maxHeight = Integer.MAX_VALUE;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            maxHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingY;
        // The smaller ratio keeps both sides inside the room: a 600x800 picture in 400x300 gets
        // min(0.667, 0.375) = 0.375 and measures 225x300. A factor above 1 enlarges the picture.
        float fit = Math.min((float) maxWidth / imageWidth, (float) maxHeight / imageHeight);
        // With no limit on either side the picture keeps its own size.
        if (maxWidth == Integer.MAX_VALUE && maxHeight == Integer.MAX_VALUE)
            fit = 1.0F;
        // Held at 0 when the padding is larger than the room, which makes the ratio negative.
        int width = Math.max(0, Math.round(imageWidth * fit));
        int height = Math.max(0, Math.round(imageHeight * fit));
        setMeasuredDimension(width + paddingX, height + paddingY);
    }
}
