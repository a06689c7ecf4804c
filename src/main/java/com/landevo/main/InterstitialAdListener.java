/*
 * Keeps an interstitial ad queued. Whenever a load fails or a shown ad is closed, it calls
 * AdHelper.loadInterstitial for another one, using the inter_ad string resource and the context
 * stored at construction.
 */
package com.landevo.main;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.tattoodesign.onbody.tatoophotoeditor.R;

final class InterstitialAdListener extends AdListener {
    private Context context;

    InterstitialAdListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        AdHelper.loadInterstitial(this.context.getResources().getString(R.string.inter_ad), this.context);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdHelper.loadInterstitial(this.context.getResources().getString(R.string.inter_ad), this.context);
    }
}
