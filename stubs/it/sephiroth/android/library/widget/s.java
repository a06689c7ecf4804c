// Small replacement for the unserved HListView library: its item-click listener (AdapterView.OnItemClickListener) as the code implements it.
package it.sephiroth.android.library.widget;

import android.view.View;

public interface s {
    /** A tap on the item view at position. */
    void a(View view, int position);
}
