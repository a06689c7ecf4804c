/*
 * Receives the color chosen in a color picker as an int.
 */
package com.landevo.dialog;

public abstract interface OnColorSelectedListener {
    public abstract void onColorSelected(int paramInt);
}
