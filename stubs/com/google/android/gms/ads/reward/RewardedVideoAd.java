// Plain stand-in for Google Mobile Ads' RewardedVideoAd: never loaded, shows nothing, and never grants a reward on its
// own; only a test's call to grantRewardForTest() tells the listener onRewarded.
package com.google.android.gms.ads.reward;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /** Test hook only: hands the set listener a reward of the given type and amount. App code never calls this. */
    public void grantRewardForTest(final String type, final int amount) {
        RewardedVideoAdListener current = this.listener;
        if (current == null) {
            return;
        }
        current.onRewarded(new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        });
    }
}
