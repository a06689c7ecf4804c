// Bridge to the Picasso fork's Target (it.sephiroth.android.library.picasso 2.5.2.4b): the code implements only a(Bitmap).
package it.sephiroth.android.library.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;

public interface be extends Target {
    /** onBitmapLoaded(Bitmap, LoadedFrom) without the source. */
    void a(Bitmap bitmap);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(bitmap);
    }

    /** A failed load delivers nothing, as the code implements no failure branch. */
    @Override
    default void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
