// Bridge to the Picasso fork's RequestCreator (it.sephiroth.android.library.picasso 2.5.2.4b) under the name the code uses.
package it.sephiroth.android.library.a;

import android.widget.ImageView;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.RequestCreator;
import it.sephiroth.android.library.picasso.Target;

public final class aw {
    private final RequestCreator creator;

    aw(RequestCreator creator) {
        this.creator = creator;
    }

    /** placeholder(int) */
    public aw a(int placeholderResId) {
        this.creator.placeholder(placeholderResId);
        return this;
    }

    /** error(int) */
    public aw b(int errorResId) {
        this.creator.error(errorResId);
        return this;
    }

    /** resize(int, int) */
    public aw a(int targetWidth, int targetHeight) {
        this.creator.resize(targetWidth, targetHeight);
        return this;
    }

    /** centerCrop() */
    public aw b() {
        this.creator.centerCrop();
        return this;
    }

    /** centerInside() */
    public aw c() {
        this.creator.centerInside();
        return this;
    }

    /** onlyScaleDown() */
    public aw d() {
        this.creator.onlyScaleDown();
        return this;
    }

    /** noFade() */
    public aw e() {
        this.creator.noFade();
        return this;
    }

    /** fade(long): length of the fade-in in milliseconds. */
    public aw a(long fadeMillis) {
        this.creator.fade(fadeMillis);
        return this;
    }

    /** rotate(float) */
    public aw a(float degrees) {
        this.creator.rotate(degrees);
        return this;
    }

    /** priority(Picasso.Priority) */
    public aw c(ao priority) {
        this.creator.priority(priority.priority);
        return this;
    }

    /** into(ImageView) */
    public void a(ImageView target) {
        this.creator.into(target);
    }

    /** into(ImageView, Callback) */
    public void a(ImageView target, Callback callback) {
        this.creator.into(target, callback);
    }

    /** into(Target) */
    public void a(Target target) {
        this.creator.into(target);
    }
}
