// Bridge to Volley's RequestQueue (com.mcxiaoke.volley 1.0.19) under the name the code uses (android.support.c.a.g.a(Context, com.a.a.a.i) returns it).
package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class p {
    private final RequestQueue queue;

    public p(RequestQueue queue) {
        this.queue = queue;
    }

    /** add(Request) */
    public <T> Request<T> a(Request<T> request) {
        return this.queue.add(request);
    }
}
