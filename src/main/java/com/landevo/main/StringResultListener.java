/*
 * Volley success listener that passes the raw response body to NE_MainActivity.parseProducts.
 */
package com.landevo.main;

import com.android.volley.Response;

final class StringResultListener implements Response.Listener<String> {
    private NE_MainActivity activity;
    
    StringResultListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResponse(String response) {
        NE_MainActivity.parseProducts(activity, response);
    }

}
