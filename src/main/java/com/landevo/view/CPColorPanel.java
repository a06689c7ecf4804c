/*
 * Custom view that paints a grey rectangle over the padded area, then a second rectangle in the
 * stored colour inset by one dp, leaving a 1 dp frame.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A colour swatch: a rectangle filled with one colour inside a thin grey border. Set the colour
 * with setColor(int).
 */
public class CPColorPanel extends View {
    private final Paint borderPaint = new Paint();
    private final Paint colorPaint = new Paint();
    /**
     * One dp in pixels, computed once from the display metrics.
     */
    private final float borderWidth;
    private int color = 0xFF000000;

    public CPColorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPColorPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        this.borderPaint.setColor(0xFF6E6E6E);
    }

    /** Sets the colour shown. */
    public final void setColor(int color) {
        this.color = color;
        // invalidate is needed because onDraw reads the colour only when the view is drawn again.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, this.borderPaint);
        // At density 2 in a 40x40 view without padding, the colour fills 2 to 38 on each axis. A
        // translucent colour lets the grey show through it.
        this.colorPaint.setColor(this.color);
        canvas.drawRect(left + this.borderWidth, top + this.borderWidth,
                right - this.borderWidth, bottom - this.borderWidth, this.colorPaint);
    }
}
