// Bridge to Volley's toolbox.Volley (com.mcxiaoke.volley 1.0.19) under the name the code uses.
package com.a.a.a;

import android.content.Context;

import com.a.a.p;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class m {
    private m() {
    }

    /**
     * newRequestQueue(Context, HttpStack): a started queue; a null stack takes HurlStack, as
     * Volley does on every SDK that this app runs on (its HttpClient branch is for SDK < 9).
     */
    public static p a(Context context, i stack) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(stack != null ? stack : new HurlStack()));
        queue.start();
        return new p(queue);
    }
}
