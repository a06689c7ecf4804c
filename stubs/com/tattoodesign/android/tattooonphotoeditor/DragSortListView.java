// Bridge to drag-sort-listview 1.0 com.mobeta.android.dslv.DragSortListView under the app-package name the layouts use.
package com.tattoodesign.android.tattooonphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

public class DragSortListView extends com.mobeta.android.dslv.DragSortListView {
    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
