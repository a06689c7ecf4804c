// Small replacement for the unserved HListView library: its item-click listener (AdapterView.OnItemClickListener) as the code implements it.
package it.sephiroth.android.library.widget;

import android.view.View;

/**
 * The library's AdapterView.OnItemClickListener also receives the parent and the item id.
 */
public interface OnItemClickListener {
    /** A tap on the item view at position. */
    void onItemClick(View view, int position);
}
