// Bridge to the Picasso fork's Callback (it.sephiroth.android.library.picasso 2.5.2.4b): the code implements a() and b().
package it.sephiroth.android.library.a;

import it.sephiroth.android.library.picasso.Callback;

public interface l extends Callback {
    /** onSuccess() */
    void a();

    /** onError() */
    void b();

    @Override
    default void onSuccess() {
        a();
    }

    @Override
    default void onError() {
        b();
    }
}
