/*
 * Forwards each click to the owning TattooTextDialog's size menu, passing along the view that was
 * clicked.
 */
package com.landevo.main;

import android.view.View;

final class ClickForwarder implements android.view.View.OnClickListener {

     ClickForwarder(TattooTextDialog v) {
        owner = v;
    }

    private TattooTextDialog owner;

    @Override
    public final void onClick(View v)
    {
        owner.showSizeMenu( v);
    }
}
