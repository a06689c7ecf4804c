// Bridge to Volley's toolbox.StringRequest (com.mcxiaoke.volley 1.0.19) under the name the code uses.
package com.a.a.a;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class l extends StringRequest {
    public l(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
