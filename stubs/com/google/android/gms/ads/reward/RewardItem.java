// Plain stand-in for Google Mobile Ads' RewardItem: a granted reward; the app reads nothing of it.
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, unlike the SDK.
 */
public interface RewardItem {
}
