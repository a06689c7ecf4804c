/*
 * Reports an edited text field together with a boolean flag.
 */
package com.landevo.dialog;

import android.widget.EditText;

public abstract interface OnEditChangeListener {
    public abstract void onEditChanged(EditText paramEditText, boolean paramBoolean);
}
