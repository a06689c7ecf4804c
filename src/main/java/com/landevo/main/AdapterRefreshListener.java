/*
 * Picasso callback created by ImageSelectCallback: when the image finishes loading, it asks the
 * activity's layer adapter to redraw. Load errors are ignored.
 */
package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

final class AdapterRefreshListener implements Callback {
   private ImageSelectCallback parent;

    AdapterRefreshListener(ImageSelectCallback parent) {
        this.parent = parent;
    }

    // image loaded: refresh the layer list
    @Override
    public final void onSuccess() {
        // The adapter may not exist yet; in that case nothing is refreshed.
        if(this.parent.activity.layerAdapter != null) {
            this.parent.activity.layerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onError() {
    }
}
