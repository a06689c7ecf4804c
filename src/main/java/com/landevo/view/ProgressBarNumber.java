/*
 * Draws the ProgressBar as usual, then a centred white percentage over it taken from a clamped
 * copy of the last progress value.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Loading indicator that also writes the progress as a percentage in its middle, e.g. "35%".
 * setProgress takes 0 to 100; the number is kept even when the bar itself is indeterminate.
 */
public class ProgressBarNumber extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int percent;

    public ProgressBarNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A maximum of 100 makes the progress value and the percentage text the same number.
        setMax(100);
        this.textPaint.setColor(0xFFFFFFFF);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Clamped separately so the text stays between 0% and 100% for any input; 150, for
        // example, shows 100%.
        this.percent = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the text's box vertically. Ascent is negative, so with ascent −11 and descent 3
        // the baseline sits 4 px below the middle.
        float y = getHeight() / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
        canvas.drawText(this.percent + "%", getWidth() / 2.0F, y, this.textPaint);
    }
}
