/*
 * Adds nothing to Button beyond the two layout constructors, so its icon, label and style come
 * only from the attributes of the layout that inflates it.
 */
package com.landevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button of the editor bars and dialogs that shows an icon (its compound drawable) with or
 * without a label. It is only inflated from layouts.
 */
public class ButtonIcon extends Button {

    public ButtonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
