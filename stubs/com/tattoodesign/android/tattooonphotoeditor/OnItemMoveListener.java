// Bridge to drag-sort-listview 1.0 DragSortListView.DropListener: implementers override onItemMove or onItemMoved.
package com.tattoodesign.android.tattooonphotoeditor;

import com.mobeta.android.dslv.DragSortListView;

public interface OnItemMoveListener extends DragSortListView.DropListener {
    /** A drop moves the item at from to to; implementers override one of the two forms. */
    default void onItemMove(int from, int to) {
        onItemMoved(from, to);
    }

    default void onItemMoved(int from, int to) {
    }

    @Override
    default void drop(int from, int to) {
        onItemMove(from, to);
    }
}
