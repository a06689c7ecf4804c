/*
 * Every accessor reads or writes one of five fields, so the names can be mixed freely: after
 * setOffsetX(12), getPosX, getStartX and the other x getters all return 12. None of the setters
 * changes the Matrix or asks for a redraw.
 */
package com.landevo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * A layer over the photo: an ImageView whose picture is placed by its own Matrix. The view keeps
 * one transform state (scale, rotation angle in degrees, x/y position) and the Matrix built from
 * it. Owners rebuild the Matrix as reset, postScale(scale), postRotate(angle, pivot),
 * postTranslate(x, y), then call setImageMatrix; the view does not apply the values by itself.
 * Each screen's code reaches the same state under its own names, so every value has several
 * accessor pairs on the same field:
 * <ul>
 * <li>matrix: getTransformMatrix, getStickerMatrix, getImageTransform, getTransform</li>
 * <li>scale (default 1): getScale/setScale, getScaleFactor/setScaleFactor</li>
 * <li>angle (default 0): getAngle/setAngle, getRotationDegrees/setRotationDegrees,
 * getStickerRotation</li>
 * <li>position (default 0, 0): get/set PosX/Y, PositionX/Y, TranslateX/Y, OffsetX/Y, StartX/Y</li>
 * </ul>
 */
public class StickerView extends ImageView {
    /**
     * All four matrix getters return this same instance. Changes made through one are seen through
     * all of them and last until the owner resets it.
     */
    private final Matrix transform = new Matrix();
    /**
     * Values are stored as given, with no range checks, so a scale of 0 or a negative scale is
     * kept as well.
     */
    private float scale = 1.0F;
    private float angle = 0.0F;
    private float posX = 0.0F;
    private float posY = 0.0F;

    /**
     * This is the only constructor, and the layout inflater needs one that also takes an
     * AttributeSet, so the view can only be created in code.
     */
    public StickerView(Context context) {
        super(context);
    }

    // matrix
    public final Matrix getTransformMatrix() { return this.transform; }
    public final Matrix getStickerMatrix() { return this.transform; }
    public final Matrix getImageTransform() { return this.transform; }
    public final Matrix getTransform() { return this.transform; }

    // scale
    public final float getScale() { return this.scale; }
    public final void setScale(float scale) { this.scale = scale; }
    public final float getScaleFactor() { return this.scale; }
    public final void setScaleFactor(float scale) { this.scale = scale; }

    // rotation angle in degrees
    public final float getAngle() { return this.angle; }
    public final void setAngle(float angle) { this.angle = angle; }
    public final float getRotationDegrees() { return this.angle; }
    public final void setRotationDegrees(float angle) { this.angle = angle; }
    public final float getStickerRotation() { return this.angle; }

    // position
    public final float getPosX() { return this.posX; }
    public final void setPosX(float x) { this.posX = x; }
    public final float getPosY() { return this.posY; }
    public final void setPosY(float y) { this.posY = y; }
    public final float getPositionX() { return this.posX; }
    public final void setPositionX(float x) { this.posX = x; }
    public final float getPositionY() { return this.posY; }
    public final void setPositionY(float y) { this.posY = y; }
    public final float getTranslateX() { return this.posX; }
    public final void setTranslateX(float x) { this.posX = x; }
    public final float getTranslateY() { return this.posY; }
    public final void setTranslateY(float y) { this.posY = y; }
    public final float getOffsetX() { return this.posX; }
    public final void setOffsetX(float x) { this.posX = x; }
    public final float getOffsetY() { return this.posY; }
    public final void setOffsetY(float y) { this.posY = y; }
    public final float getStartX() { return this.posX; }
    public final void setStartX(float x) { this.posX = x; }
    public final float getStartY() { return this.posY; }
    public final void setStartY(float y) { this.posY = y; }
}
