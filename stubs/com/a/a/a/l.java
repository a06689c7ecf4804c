// Bridge to Volley's toolbox.StringRequest (com.mcxiaoke.volley 1.0.19) under the name the code uses.
package com.a.a.a;

import com.a.a.t;
import com.a.a.u;
import com.android.volley.toolbox.StringRequest;

public class l extends StringRequest {
    public l(String url, u listener, t errorListener) {
        super(url, listener, errorListener);
    }
}
