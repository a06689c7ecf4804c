// Small replacement for the unpublished com.view.imagezoom.ImageZoom: an ImageView whose picture is placed by its scale
// type and then zoomed (pinch, zoomTo) and panned (drag) through the image matrix; it reports the picture's rect on
// screen to its listeners once it is laid out.
package com.view.imagezoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Draws its picture always through the image matrix, unlike a plain ImageView, which draws with
 * the scale type it reports: here the scale type set by callers only builds the base placement
 * under the pinch zoom and drag pan, and getScaleType returns that type instead of the MATRIX mode
 * actually in use.
 */
public class ImageZoom extends ImageView {
    private static final float MIN_ZOOM = 1.0F;
    private static final float MAX_ZOOM = 4.0F;
    private static final long ZOOM_MILLIS = 200L;

    /** The scale type the callers set; the view itself always draws through its matrix. */
    private ScaleType displayType;
    /** Places the picture as displayType would. */
    private Matrix baseMatrix;
    /** The user's zoom and pan on top of baseMatrix. */
    private Matrix zoomMatrix;
    private Matrix drawMatrix;
    private final float[] values = new float[9];
    private float rotationAngle;
    private ValueAnimator zoomAnimator;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector panDetector;
    private OnDrawableRectListener drawableRectListener;
    private OnImageRectListener imageRectListener;

    public ImageZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.displayType = super.getScaleType();
        this.baseMatrix = new Matrix();
        this.zoomMatrix = new Matrix();
        this.drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyZoom(getZoom() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        this.panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                limitPan();
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnDrawableRectListener(OnDrawableRectListener listener) {
        this.drawableRectListener = listener;
    }

    public void setOnImageRectListener(OnImageRectListener listener) {
        this.imageRectListener = listener;
    }

    /** Records the angle (degrees) by which the callers have rotated this view. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /**
     * Zooms to scale times the fitted size (1 to 4) around (centerX, centerY) in view pixels, then keeps the
     * picture on screen; animate eases there over 200 ms. A later call replaces one still running.
     */
    public void zoomTo(float scale, final float centerX, final float centerY, boolean animate) {
        if (this.zoomAnimator != null) {
            this.zoomAnimator.cancel();
            this.zoomAnimator = null;
        }
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
        if (!animate) {
            applyZoom(target, centerX, centerY);
            return;
        }
        this.zoomAnimator = ValueAnimator.ofFloat(getZoom(), target);
        this.zoomAnimator.setDuration(ZOOM_MILLIS);
        this.zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyZoom((Float) animation.getAnimatedValue(), centerX, centerY);
            }
        });
        this.zoomAnimator.start();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (this.baseMatrix == null) {
            super.setScaleType(scaleType);
            return;
        }
        // A null scale type is ignored here once the view is built, whereas ImageView.setScaleType
        // throws NullPointerException for null.
        if (scaleType != null && scaleType != this.displayType) {
            this.displayType = scaleType;
            updateBase();
            applyMatrix();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return this.displayType == null ? super.getScaleType() : this.displayType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        pictureChanged();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        pictureChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.baseMatrix == null) {
            return;
        }
        updateBase();
        limitPan();
        applyMatrix();
        reportRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || this.scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getZoom() > MIN_ZOOM) {
            keepTouches();
        }
        this.scaleDetector.onTouchEvent(event);
        if (this.scaleDetector.isInProgress()) {
            keepTouches();
        } else {
            this.panDetector.onTouchEvent(event);
        }
        super.onTouchEvent(event);
        // Returns true for every event while the view is enabled, so it takes all touches even
        // when it is not clickable, unlike ImageView, whose inherited View.onTouchEvent returns
        // false for a view that is not clickable.
        return true;
    }

    /** A new picture starts unzoomed and is reported once the view has a size. */
    private void pictureChanged() {
        if (this.baseMatrix == null) {
            return;
        }
        if (this.zoomAnimator != null) {
            this.zoomAnimator.cancel();
            this.zoomAnimator = null;
        }
        this.zoomMatrix.reset();
        updateBase();
        applyMatrix();
        reportRect();
    }

    private void keepTouches() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private float getZoom() {
        this.zoomMatrix.getValues(this.values);
        return this.values[Matrix.MSCALE_X];
    }

    private void applyZoom(float scale, float centerX, float centerY) {
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
        float delta = target / getZoom();
        this.zoomMatrix.postScale(delta, delta, centerX - getPaddingLeft(), centerY - getPaddingTop());
        limitPan();
        applyMatrix();
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Places the picture in the content area the way displayType does for a plain ImageView. */
    private void updateBase() {
        this.baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = contentWidth();
        int viewHeight = contentHeight();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, width, height);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        switch (this.displayType) {
            case MATRIX:
                break;
            case FIT_XY:
                this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            case CENTER:
                this.baseMatrix.setTranslate(Math.round((viewWidth - width) * 0.5F), Math.round((viewHeight - height) * 0.5F));
                break;
            case CENTER_CROP:
                centerScaled(Math.max(viewWidth / width, viewHeight / height), width, height, viewWidth, viewHeight);
                break;
            case CENTER_INSIDE:
                centerScaled(Math.min(1.0F, Math.min(viewWidth / width, viewHeight / height)), width, height, viewWidth, viewHeight);
                break;
            default:
                this.baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    private void centerScaled(float scale, float width, float height, int viewWidth, int viewHeight) {
        this.baseMatrix.setScale(scale, scale);
        this.baseMatrix.postTranslate(Math.round((viewWidth - width * scale) * 0.5F), Math.round((viewHeight - height * scale) * 0.5F));
    }

    /** The picture's rect in content coordinates, or null without a sized picture. */
    private RectF pictureRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.zoomMatrix);
        this.drawMatrix.mapRect(rect);
        return rect;
    }

    /** A picture larger than the view leaves no gap at its edges; a smaller one stays inside the view. */
    private void limitPan() {
        RectF rect = pictureRect();
        if (rect == null) {
            return;
        }
        float dx = shift(rect.left, rect.right, contentWidth());
        float dy = shift(rect.top, rect.bottom, contentHeight());
        if (dx != 0 || dy != 0) {
            this.zoomMatrix.postTranslate(dx, dy);
        }
    }

    private static float shift(float start, float end, int size) {
        if (end - start > size) {
            if (start > 0) {
                return -start;
            }
            return end < size ? size - end : 0;
        }
        if (start < 0) {
            return -start;
        }
        return end > size ? size - end : 0;
    }

    private void applyMatrix() {
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.zoomMatrix);
        setImageMatrix(this.drawMatrix);
    }

    /** Tells both listeners where the picture is, in view pixels, once the view is laid out. */
    private void reportRect() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        RectF rect = pictureRect();
        if (rect == null) {
            return;
        }
        rect.offset(getPaddingLeft(), getPaddingTop());
        OnDrawableRectListener drawableListener = this.drawableRectListener;
        if (drawableListener != null) {
            drawableListener.onDrawableRect(new RectF(rect));
        }
        OnImageRectListener imageListener = this.imageRectListener;
        if (imageListener != null) {
            imageListener.onImageRect(new RectF(rect));
        }
    }
}
