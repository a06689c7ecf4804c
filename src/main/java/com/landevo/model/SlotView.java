/*
 * Binds one slot of an inflated frame layout to its image, frame, menu button and text views,
 * which are looked up by id under a shared root view. Each view is found with findViewById on
 * first access and then cached, so later calls return the same object. A getter returns null if
 * its id is absent under the root. The four alias getters at the end delegate to these lookups.
 */
package com.landevo.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.view.imagezoom.ImageZoom;

public final class SlotView {
    private int index;
    private View root;
    private int imageId;
    private int frameId;
    private int menuId;
    private int textId;
    private ImageZoom imageView;
    private View frame;
    private Button menuButton;
    private TextView textView;
    private int weight;

    public SlotView(int index, View root, int imageId, int frameId, int menuId, int textId, int weight) {
        super();

        ImageView.ScaleType style = ImageView.ScaleType.FIT_START;
        this.weight = 1;
        this.index = index;
        this.root = root;
        this.imageId = imageId;
        this.frameId = frameId;
        this.menuId = menuId;
        this.textId = textId;
        this.weight = weight;
    }

    public final int getIndex() {
        return this.index;
    }

    public final ImageZoom getImageView() {
        if (this.imageView == null) {
            // The view with imageId must be an ImageZoom, or this cast throws ClassCastException
            // on first access.
            this.imageView = (ImageZoom) this.root.findViewById(this.imageId);
        }

        return this.imageView;
    }

    /**
     * Clears only the cached reference and ignores its argument, so the next getImageView looks
     * the view up again under the root.
     */
    public final void resetImage(ImageZoom imageView) {
        this.imageView = null;
    }

    public final View getFrame() {
        if (this.frame == null) {
            this.frame = this.root.findViewById(this.frameId);
        }

        return this.frame;
    }

    public final Button getMenuButton() {
        if (this.menuButton == null) {
            // The view with menuId must be a Button, or this cast throws ClassCastException.
            this.menuButton = (Button) this.root.findViewById(this.menuId);
        }

        return this.menuButton;
    }

    public final TextView getTextView() {
        if (this.textView == null) {
            // The view with textId must be a TextView, or this cast throws ClassCastException.
            this.textView = (TextView) this.root.findViewById(this.textId);
        }

        return this.textView;
    }

    /**
     * Returns the value the owning layout took from its weights array for this slot index.
     */
    public final int getWeight() {
        return this.weight;
    }

    // The same views under the names the blur screen uses.
    public final Button getActionView() {
        return getMenuButton();
    }

    public final TextView getForegroundView() {
        return getTextView();
    }

    public final View getBackgroundView() {
        return getFrame();
    }

    public final ImageZoom getScrollContent() {
        return getImageView();
    }

}
