/*
 * Ad listener that shows a short toast and then displays the given interstitial as soon as it has
 * loaded.
 */
package com.landevo.main;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialAdListener2 extends AdListener {
   private Context context;
   private InterstitialAd ad;

    InterstitialAdListener2(Context context, InterstitialAd ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded() {
        Toast.makeText(this.context, "Loading ads...", Toast.LENGTH_SHORT).show();
        super.onAdLoaded();
        // The ad is shown only from this callback, so show() never runs before loading has
        // finished.
        this.ad.show();
    }
}
