/*
 * Callback without arguments; listeners read the new colour from the view.
 */
package com.landevo.view;

/**
 * Told by CPColorView each time its colour changes; the new colour is read back from the view.
 */
public interface OnColorChangedListener {
    void onColorUpdated();
}
