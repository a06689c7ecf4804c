// Bridge to the Picasso fork's Picasso.Priority (it.sephiroth.android.library.picasso 2.5.2.4b) under the name the code uses.
package it.sephiroth.android.library.a;

import it.sephiroth.android.library.picasso.Picasso;

public enum ao {
    a(Picasso.Priority.LOW),
    b(Picasso.Priority.NORMAL),
    c(Picasso.Priority.HIGH);

    final Picasso.Priority priority;

    ao(Picasso.Priority priority) {
        this.priority = priority;
    }
}
