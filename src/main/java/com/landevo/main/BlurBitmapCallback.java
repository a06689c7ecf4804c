/*
 * Picasso target that receives the bitmap to be blurred: it stores the loaded bitmap on the
 * activity before calling applyBlurBitmap, so that method sees the new bitmap.
 */
package com.landevo.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;

final class BlurBitmapCallback implements Target
{
    private NE_BlurActivity activity;
    
    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        this.activity.blurBitmap = bitmap;
        NE_BlurActivity.applyBlurBitmap(this.activity);
    }
    
    /**
     * On failure blurBitmap keeps its previous value and nothing is applied.
     */
    @Override
    public final void onBitmapFailed(final Drawable errorDrawable) {
    }
    
    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
    
    BlurBitmapCallback(final NE_BlurActivity paramNE_BlurActivity) {
        super();
        this.activity = paramNE_BlurActivity;
    }
}
