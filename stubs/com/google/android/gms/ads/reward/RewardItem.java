// Plain stand-in for Google Mobile Ads' RewardItem: what a granted reward names.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
