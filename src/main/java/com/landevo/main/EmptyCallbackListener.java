package com.landevo.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Drops the error, and the activity argument is not kept.
 */
final class EmptyCallbackListener implements Response.ErrorListener {
    EmptyCallbackListener(final NE_MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
