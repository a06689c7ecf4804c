// Small replacement for the unserved HListView library (it.sephiroth.android.library.widget.HListView): a horizontal,
// scrollable row of the views a ListAdapter makes, rebuilt when the adapter's data changes, with item clicks.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Unlike the library's HListView, an AdapterView that recycles views and lays out only the visible
 * items, this stub is a HorizontalScrollView that builds and keeps a child for every adapter
 * position.
 */
public class HListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private OnItemClickListener itemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    private final View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = row.indexOfChild(view);
            if (!isEnabled() || itemClickListener == null || position < 0) {
                return;
            }
            if (adapter != null && position < adapter.getCount() && !adapter.isEnabled(position)) {
                return;
            }
            itemClickListener.onItemClick(view, position);
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        this.row = new LinearLayout(context);
        this.row.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter newAdapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        this.adapter = newAdapter;
        this.row.removeAllViews();
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(this.observer);
        }
        fillRow();
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Builds one child per adapter position, handing the old child back to getView for reuse. */
    private void fillRow() {
        int count = this.adapter == null ? 0 : this.adapter.getCount();
        for (int position = 0; position < count; position++) {
            View old = position < this.row.getChildCount() ? this.row.getChildAt(position) : null;
            // The convertView passed here is the child already at this position, not a scrapped
            // view from a recycler as in the library.
            View view = this.adapter.getView(position, old, this.row);
            if (view != old) {
                if (old != null) {
                    this.row.removeViewAt(position);
                }
                this.row.addView(view, position);
            }
            view.setOnClickListener(this.itemClick);
        }
        while (this.row.getChildCount() > count) {
            this.row.removeViewAt(count);
        }
    }
}
