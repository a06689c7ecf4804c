package com.landevo.main;

import it.sephiroth.android.library.a.l;

// ignores the outcome of the fallback load
final class EmptyLoadListener implements l {
    /**
     * The parent is not kept. Both callbacks do nothing, and that ends the retry chain.
     */
    EmptyLoadListener(ThumbnailLoadListener parent) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
