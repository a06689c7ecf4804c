package com.landevo.main;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All three overrides only delegate to super. The adapter argument is not kept.
 */
final class AdsImageListener
    extends com.b.a.b.f.a_2
{
    AdsImageListener(final AdsGridAdapter adsGridAdapter) {
    }
    
    @Override
    public final void a(String string2, View view) {
        super.a(string2, view);
    }
    
    @Override
    public final void a(String string2, View view, com.b.a.b.a.b_2 failReason) {
        super.a(string2, view, failReason);
    }
    
    @Override
    public final void a(String string2, View view, Bitmap bitmap) {
        super.a(string2, view, bitmap);
    }
}
