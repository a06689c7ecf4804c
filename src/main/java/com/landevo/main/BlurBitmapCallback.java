package com.landevo.main;

import android.graphics.Bitmap;

final class BlurBitmapCallback implements it.sephiroth.android.library.a.be
{
    private NE_BlurActivity activity;
    
    @Override
    public final void a(final Bitmap bitmap) {
        // The bitmap is stored first, so it is already on the activity when applyBlurBitmap runs.
        this.activity.blurBitmap = bitmap;
        NE_BlurActivity.applyBlurBitmap(this.activity);
    }
    
    BlurBitmapCallback(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
