// Bridge to Volley's Response.ErrorListener (com.mcxiaoke.volley 1.0.19): the code implements no member, so an error is dropped.
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface t extends Response.ErrorListener {
    @Override
    default void onErrorResponse(VolleyError error) {
    }
}
