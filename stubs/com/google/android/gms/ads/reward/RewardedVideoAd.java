// Plain stand-in for Google Mobile Ads' RewardedVideoAd: never loaded, shows nothing, and never grants a reward, so
// the listener is not kept or called.
package com.google.android.gms.ads.reward;

public final class RewardedVideoAd {
    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    /**
     * Always false, unlike the SDK after a load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
