/*
 * Callback UpdateAllClickListener fires when the update button is clicked.
 */
package com.landevo.dialog;

public abstract interface OnUpdateAllListener {
    public abstract void onUpdateAll();
}
