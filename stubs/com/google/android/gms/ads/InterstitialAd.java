// Plain stand-in for Google Mobile Ads' InterstitialAd: a load fetches nothing and never completes, so the
// listener is not kept or called; the ad is never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike the SDK once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
