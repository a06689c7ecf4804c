// Bridge to Volley's toolbox.HttpStack (com.mcxiaoke.volley 1.0.19) under the name the code uses.
package com.a.a.a;

import com.android.volley.toolbox.HttpStack;

public interface i extends HttpStack {
}
