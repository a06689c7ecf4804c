// Bridge to the Picasso fork (it.sephiroth.android.library.picasso.Picasso 2.5.2.4b) under the name the code uses.
package it.sephiroth.android.library.a;

import android.content.Context;
import android.net.Uri;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;

public final class ai {
    private final Picasso picasso;

    private ai(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with(context): the shared loader. */
    public static ai a(Context context) {
        return new ai(Picasso.with(context));
    }

    /** load(String) */
    public aw a(String path) {
        return new aw(this.picasso.load(path));
    }

    /** load(Uri) */
    public aw a(Uri uri) {
        return new aw(this.picasso.load(uri));
    }

    /** load(File) */
    public aw a(File file) {
        return new aw(this.picasso.load(file));
    }

    /** load(int resourceId) */
    public aw a(int resourceId) {
        return new aw(this.picasso.load(resourceId));
    }

    /** pauseTag(Object) */
    public void a(Object tag) {
        this.picasso.pauseTag(tag);
    }

    /** resumeTag(Object) */
    public void b(Object tag) {
        this.picasso.resumeTag(tag);
    }
}
