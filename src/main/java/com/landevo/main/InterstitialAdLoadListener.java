/*
 * Ad listener that shows the interstitial as soon as it finishes loading, after a short toast;
 * every other ad event keeps the AdListener behaviour.
 */
package com.landevo.main;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialAdLoadListener extends AdListener {

	private Context context;
	private InterstitialAd ad;


	InterstitialAdLoadListener(Context context, InterstitialAd ad) { this.context = context; this.ad = ad; }





	@Override public final void onAdLoaded() {

		super.onAdLoaded();

		Toast.makeText(context, "Loading ads...", Toast.LENGTH_SHORT).show();

		// Because show is called from the load callback, the ad appears without any further call
		// from the activity.
		ad.show();

	}

}
