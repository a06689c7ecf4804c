// Bridge to Volley's Response.Listener<String> (com.mcxiaoke.volley 1.0.19): the code implements a(Object).
package com.a.a;

import com.android.volley.Response;

public interface u extends Response.Listener<String> {
    /** onResponse(T) */
    void a(Object response);

    @Override
    default void onResponse(String response) {
        a(response);
    }
}
