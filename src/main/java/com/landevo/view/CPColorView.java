/*
 * Draws an HSV picker from three float components and an int alpha, and turns touches back into
 * them. onMeasure sizes a square from the room offered. onSizeChanged places the three rectangles
 * and builds the hue gradient. onDraw rebuilds the shaders of the square and the alpha bar from
 * the current colour. onTouchEvent picks a part on touch-down and lets moveTracker map each point
 * into that part's value. The hue, sat, val and alpha fields are the only colour state; getColor
 * and setColor convert between them and an ARGB int.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV colour picker. A saturation/value square (saturation left to right, value top to bottom)
 * sits beside a hue bar (0 to 360 degrees top to bottom); under both an optional alpha bar runs
 * from opaque on the left to transparent on the right. A touch that starts in one of them drags
 * that part until it is lifted, and every change is reported to the OnColorChangedListener.
 * <ul>
 * <li>getColor() returns the colour, setColor(int, boolean) sets it (and reports it when asked);</li>
 * <li>setAlphaSliderVisible(boolean) shows or hides the alpha bar;</li>
 * <li>setOnColorChangedListener(OnColorChangedListener) sets the listener;</li>
 * <li>getDrawingOffset() is the margin in pixels kept around the parts for the trackers, so that panels placed
 * under the picker can line up with it.</li>
 * </ul>
 */
public class CPColorView extends View {
    /**
     * Which part the current touch drags. It is set on ACTION_DOWN and reset to NONE when the
     * touch ends.
     */
    private static final int NONE = 0;
    private static final int SAT_VAL = 1;
    private static final int HUE = 2;
    private static final int ALPHA = 3;

    /**
     * One dp in pixels, and every size below is a multiple of it. At a density of 2, for example,
     * the hue bar is 60 px wide.
     */
    private final float density;
    private final float hueWidth;
    private final float alphaHeight;
    private final float spacing;
    private final float trackerRadius;
    /**
     * The larger of trackerRadius plus 2 dp and 5 dp, so 7 dp. This leaves room for the tracker
     * circle and its outer ring at the square's edge.
     */
    private final float drawingOffset;

    private final Paint satValPaint = new Paint();
    private final Paint huePaint = new Paint();
    private final Paint alphaPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();

    /**
     * Colour state: hue in degrees from 0 to 360, sat and val from 0 to 1, alpha from 0 to 255. It
     * starts as opaque black.
     */
    private float hue = 0.0F;
    private float sat = 0.0F;
    private float val = 0.0F;
    private int alpha = 0xFF;
    private boolean showAlpha = false;
    private int touchedPart = NONE;
    private OnColorChangedListener listener;

    public CPColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        this.hueWidth = 30 * this.density;
        this.alphaHeight = 20 * this.density;
        this.spacing = 10 * this.density;
        this.trackerRadius = 5 * this.density;
        this.drawingOffset = Math.max(this.trackerRadius + 2 * this.density, 5 * this.density);
        this.borderPaint.setColor(0xFF6E6E6E);
        this.trackerPaint.setStyle(Paint.Style.STROKE);
        this.trackerPaint.setStrokeWidth(2 * this.density);
    }

    /** The margin kept around the parts for the trackers, in pixels. */
    public final float getDrawingOffset() {
        return this.drawingOffset;
    }

    public final void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** The current colour, alpha included. */
    public final int getColor() {
        return Color.HSVToColor(this.alpha, new float[] { this.hue, this.sat, this.val });
    }

    /** Sets the colour; with notify the listener is told as if the user had picked it. */
    public final void setColor(int color, boolean notify) {
        // The int is split into HSV and alpha in one step. The rectangles and the hue gradient
        // stay as they are, so only a redraw is needed.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.alpha = Color.alpha(color);
        this.hue = hsv[0];
        this.sat = hsv[1];
        this.val = hsv[2];
        if (notify && this.listener != null)
            this.listener.onColorUpdated();
        invalidate();
    }

    /** Shows or hides the alpha bar. */
    public final void setAlphaSliderVisible(boolean visible) {
        // Only a real change triggers a new layout, because the alpha bar adds the spacing plus
        // its own height to the measured height.
        if (this.showAlpha != visible) {
            this.showAlpha = visible;
            requestLayout();
            invalidate();
        }
    }

    private float extraHeight() {
        return this.showAlpha ? this.spacing + this.alphaHeight : 0;
    }

    /**
     * The square takes the room left beside the hue bar (and above the alpha bar), limited by
     * both the width and the height offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed room needed beside the square. Across it is the hue bar, the gap, the tracker
        // margins and the padding; down it is the tracker margins, the padding and the alpha bar's
        // share.
        float sideX = this.hueWidth + this.spacing + 2 * this.drawingOffset + getPaddingLeft() + getPaddingRight();
        float sideY = extraHeight() + 2 * this.drawingOffset + getPaddingTop() + getPaddingBottom();
        // The square starts at 250 dp and shrinks to whatever each limited side leaves. At density
        // 2, with width exactly 600 and no padding or alpha bar: sideX = 60 + 20 + 28 = 108 and
        // square = min(500, 492) = 492. With an unspecified height the view then measures 600 by
        // 520.
        float square = 250 * this.density;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
            square = Math.min(square, MeasureSpec.getSize(widthMeasureSpec) - sideX);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            square = Math.min(square, MeasureSpec.getSize(heightMeasureSpec) - sideY);
        // A side smaller than its fixed room would give a negative square, so it is held at 0 and
        // onDraw then draws nothing.
        square = Math.max(square, 0);
        setMeasuredDimension(resolveSize(Math.round(square + sideX), widthMeasureSpec),
                resolveSize(Math.round(square + sideY), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutParts();
    }

    /**
     * Placement is recomputed from the actual size, which may differ from what onMeasure asked
     * for. The square is again the smaller of the width left beside the hue bar and the height
     * left above the alpha bar. Both bars take their length from the square, and the alpha bar
     * spans from the square's left edge to the hue bar's right edge.
     */
    private void layoutParts() {
        float left = getPaddingLeft() + this.drawingOffset;
        float top = getPaddingTop() + this.drawingOffset;
        float right = getWidth() - getPaddingRight() - this.drawingOffset;
        float bottom = getHeight() - getPaddingBottom() - this.drawingOffset;
        float square = Math.max(0, Math.min(right - left - this.hueWidth - this.spacing, bottom - top - extraHeight()));
        this.satValRect.set(left, top, left + square, top + square);
        this.hueRect.set(this.satValRect.right + this.spacing, top, this.satValRect.right + this.spacing + this.hueWidth, top + square);
        this.alphaRect.set(left, this.satValRect.bottom + this.spacing, this.hueRect.right, this.satValRect.bottom + this.spacing + this.alphaHeight);
        // Builds 361 evenly spaced stops (positions are null), one per whole degree, so the colour
        // at fraction f of the bar's height is hue 360·f. onDraw and moveTracker use the same
        // mapping. The gradient depends only on where the bar sits, so it is built once per size
        // and not on every draw.
        int[] hues = new int[361];
        for (int i = 0; i <= 360; i++)
            hues[i] = Color.HSVToColor(new float[] { i, 1.0F, 1.0F });
        this.huePaint.setShader(new LinearGradient(0, this.hueRect.top, 0, this.hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a size with room for the square has been laid out.
        if (this.satValRect.width() <= 0)
            return;
        // saturation/value square: white to the pure hue across, multiplied by white to black down
        int pureHue = Color.HSVToColor(new float[] { this.hue, 1.0F, 1.0F });
        // Both shaders are rebuilt on every draw because the right edge follows the current hue.
        // With MULTIPLY the top-left corner is white (sat 0, val 1), the top-right corner is the
        // pure hue, and the whole bottom edge is black.
        Shader valShader = new LinearGradient(0, this.satValRect.top, 0, this.satValRect.bottom, 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        Shader satShader = new LinearGradient(this.satValRect.left, 0, this.satValRect.right, 0, 0xFFFFFFFF, pureHue, Shader.TileMode.CLAMP);
        this.satValPaint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        // The border is a grey rectangle 1 dp larger, drawn first. The part drawn over it leaves
        // only a 1 dp rim showing.
        drawBorder(canvas, this.satValRect);
        canvas.drawRect(this.satValRect, this.satValPaint);
        // The tracker position is the inverse of moveTracker: sat runs across from the left and
        // val runs downward from 1 at the top. On a 400 px square, sat 0.5 and val 0.25 sit 200 px
        // across and 300 px down.
        float svX = this.satValRect.left + this.sat * this.satValRect.width();
        float svY = this.satValRect.top + (1.0F - this.val) * this.satValRect.height();
        // A dark ring 1 dp wider lies under a light ring, which keeps the tracker visible on both
        // light and dark areas of the square.
        this.trackerPaint.setColor(0xFF1C1C1C);
        canvas.drawCircle(svX, svY, this.trackerRadius + this.density, this.trackerPaint);
        this.trackerPaint.setColor(0xFFDDDDDD);
        canvas.drawCircle(svX, svY, this.trackerRadius, this.trackerPaint);

        drawBorder(canvas, this.hueRect);
        canvas.drawRect(this.hueRect, this.huePaint);
        float hueY = this.hueRect.top + this.hue / 360.0F * this.hueRect.height();
        // The hue and alpha trackers reuse trackerPaint as the light ring left it. Each is a 2 dp
        // stroked outline, 2 dp tall, reaching 1 dp past each side of the bar.
        canvas.drawRect(this.hueRect.left - this.density, hueY - this.density, this.hueRect.right + this.density, hueY + this.density, this.trackerPaint);

        if (this.showAlpha) {
            // The bar fades the current colour from fully opaque to the same RGB with zero alpha,
            // whatever alpha is set now.
            int opaque = Color.HSVToColor(new float[] { this.hue, this.sat, this.val });
            this.alphaPaint.setShader(new LinearGradient(this.alphaRect.left, 0, this.alphaRect.right, 0, opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            drawBorder(canvas, this.alphaRect);
            canvas.drawRect(this.alphaRect, this.alphaPaint);
            // Alpha 255 sits at the left edge and 0 at the right edge; 128 falls just short of
            // half way.
            float alphaX = this.alphaRect.left + (0xFF - this.alpha) / 255.0F * this.alphaRect.width();
            canvas.drawRect(alphaX - this.density, this.alphaRect.top - this.density, alphaX + this.density, this.alphaRect.bottom + this.density, this.trackerPaint);
        }
    }

    private void drawBorder(Canvas canvas, RectF rect) {
        canvas.drawRect(rect.left - this.density, rect.top - this.density, rect.right + this.density, rect.bottom + this.density, this.borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // ACTION_DOWN chooses the part and then, like ACTION_MOVE, reaches moveTracker at the end.
        // ACTION_UP and ACTION_CANCEL apply the last point and then end the drag.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The square is tested first, then the hue bar, then the alpha bar only while it is
            // shown. A touch-down on none of them leaves NONE, so moveTracker returns false and
            // the view declines the rest of the gesture.
            this.touchedPart = NONE;
            if (contains(this.satValRect, x, y))
                this.touchedPart = SAT_VAL;
            else if (contains(this.hueRect, x, y))
                this.touchedPart = HUE;
            else if (this.showAlpha && contains(this.alphaRect, x, y))
                this.touchedPart = ALPHA;
            break;
        case MotionEvent.ACTION_MOVE:
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            boolean handled = moveTracker(x, y);
            this.touchedPart = NONE;
            return handled;
        default:
            return super.onTouchEvent(event);
        }
        return moveTracker(x, y);
    }

    /** Points within the tracker margin around a part count as on it. */
    private boolean contains(RectF rect, float x, float y) {
        // Because of this margin a drag can start up to drawingOffset outside a part. moveTracker
        // clamps such points to the nearest edge.
        return x >= rect.left - this.drawingOffset && x <= rect.right + this.drawingOffset
                && y >= rect.top - this.drawingOffset && y <= rect.bottom + this.drawingOffset;
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(value, 1.0F));
    }

    /**
     * Maps the point into the touched part's value, clamping to the part so a drag past an edge
     * holds the end value. On a 500 px square starting at x 14, x 264 gives sat 0.5. On the hue
     * bar, a point half way down gives 180. Three quarters along the alpha bar gives round(255 ×
     * 0.25) = 64. A part with zero size returns false before it would divide by that size.
     */
    private boolean moveTracker(float x, float y) {
        switch (this.touchedPart) {
        case SAT_VAL:
            if (this.satValRect.width() <= 0)
                return false;
            this.sat = clamp((x - this.satValRect.left) / this.satValRect.width());
            this.val = 1.0F - clamp((y - this.satValRect.top) / this.satValRect.height());
            break;
        case HUE:
            if (this.hueRect.height() <= 0)
                return false;
            this.hue = 360.0F * clamp((y - this.hueRect.top) / this.hueRect.height());
            break;
        case ALPHA:
            if (this.alphaRect.width() <= 0)
                return false;
            this.alpha = Math.round(0xFF * (1.0F - clamp((x - this.alphaRect.left) / this.alphaRect.width())));
            break;
        default:
            return false;
        }
        // The listener is told on every step of a drag, before the redraw.
        if (this.listener != null)
            this.listener.onColorUpdated();
        invalidate();
        return true;
    }
}
