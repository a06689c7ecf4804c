package com.landevo.main;

import it.sephiroth.android.library.picasso.Callback;

// ignores the outcome of the fallback load
final class EmptyLoadListener implements Callback {
    /**
     * The parent is not kept. Both callbacks do nothing, and that ends the retry chain.
     */
    EmptyLoadListener(ThumbnailLoadListener parent) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {
    }
}
