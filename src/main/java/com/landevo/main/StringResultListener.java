package com.landevo.main;

final class StringResultListener implements com.a.a.u {
    private NE_MainActivity activity;
    
    StringResultListener(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(Object result) {
        // The cast throws ClassCastException for a non-String result. A null result passes
        // through.
        String value = (String) result;
        NE_MainActivity.parseProducts(activity, value);
    }

}
