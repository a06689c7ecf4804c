/*
 * Keeps a canvas backed by a bitmap the size of the view. Touch events build a Path that is
 * stroked into that canvas, and onDraw only copies the bitmap to the screen. drawCanvas stays null
 * until onSizeChanged has run, and until then strokes are dropped. The public setters change
 * drawPaint, so they affect the next stroke and leave what is already drawn as it is.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger painting surface. Strokes go into a transparent bitmap the size of the view, drawn with
 * the current colour and brush size (in dp); in erase mode they clear it instead. The drawing is
 * read back through the view's drawing cache.
 */
public class DrawView extends View {
    /**
     * The stroke in progress. It is reset at each touch-down and after touch-up.
     */
    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint();
    private final Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
    private int paintColor = 0xFF660000;
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    private float brushSize;
    /**
     * Only stored and handed back; nothing in this class reads it to set the stroke width.
     */
    private float lastBrushSize;
    private boolean erase = false;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.brushSize = 20;
        this.lastBrushSize = this.brushSize;
        this.drawPaint.setColor(this.paintColor);
        this.drawPaint.setAntiAlias(true);
        this.drawPaint.setStrokeWidth(this.brushSize);
        this.drawPaint.setStyle(Paint.Style.STROKE);
        this.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        this.drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero size, so the old bitmap is kept until a real size
        // arrives.
        if (w <= 0 || h <= 0)
            return;
        // An ARGB_8888 bitmap starts fully transparent, so undrawn areas show whatever lies behind
        // the view.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // What was drawn so far is kept across a size change.
        if (this.canvasBitmap != null)
            canvas.drawBitmap(this.canvasBitmap, 0, 0, this.canvasPaint);
        // Old pixels keep their place at the top left. Growing leaves new transparent area to the
        // right and below, and shrinking crops the old pixels.
        this.canvasBitmap = bitmap;
        this.drawCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.canvasBitmap != null)
            canvas.drawBitmap(this.canvasBitmap, 0, 0, this.canvasPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.drawPath.reset();
            this.drawPath.moveTo(x, y);
            // A tap alone leaves a dot.
            this.drawPath.lineTo(x + 0.1F, y);
            break;
        case MotionEvent.ACTION_MOVE:
            this.drawPath.lineTo(x, y);
            break;
        case MotionEvent.ACTION_UP:
            this.drawPath.lineTo(x, y);
            break;
        // Other actions, ACTION_CANCEL among them, are declined and leave the path as it is until
        // the next touch-down.
        default:
            return false;
        }
        // The whole stroke is drawn again at each step; with opaque paint that is the same as
        // adding the new segment.
        if (this.drawCanvas != null)
            this.drawCanvas.drawPath(this.drawPath, this.drawPaint);
        // The path is cleared only after its final draw, so the finished stroke stays in the
        // bitmap and the next stroke starts empty.
        if (event.getAction() == MotionEvent.ACTION_UP)
            this.drawPath.reset();
        invalidate();
        return true;
    }

    /** Sets the colour from a colour string such as "#rrggbb" (a button tag). */
    public final void setColor(String newColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and then
        // the old colour stays in place.
        this.paintColor = Color.parseColor(newColor);
        this.drawPaint.setColor(this.paintColor);
        invalidate();
    }

    /** Sets the stroke width, given in dp. */
    public final void setBrushSize(float newSize) {
        // Converted to pixels at the display's density; for example, 10 dp at density 2 gives a 20
        // px stroke.
        float pixelAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize,
                getResources().getDisplayMetrics());
        this.brushSize = pixelAmount;
        this.drawPaint.setStrokeWidth(this.brushSize);
    }

    /** The size last chosen for drawing (not erasing), in dp. */
    public final void setLastBrushSize(float lastSize) {
        this.lastBrushSize = lastSize;
    }

    public final float getLastBrushSize() {
        return this.lastBrushSize;
    }

    /** In erase mode strokes clear the drawing instead of painting on it. */
    public final void setErase(boolean isErase) {
        this.erase = isErase;
        // CLEAR sets every pixel under the stroke to transparent, whatever the paint colour. null
        // restores normal drawing in the colour.
        if (this.erase)
            this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        else
            this.drawPaint.setXfermode(null);
    }

    /** Clears the whole drawing. */
    public final void startNew() {
        if (this.drawCanvas != null)
            this.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
