/*
 * Loads and shows full-screen interstitial ads through one shared static InterstitialAd.
 * loadInterstitial replaces that shared ad with a new one and starts its request. showInterstitial
 * shows the shared ad when it has loaded; otherwise it starts a request on a separate local ad and
 * hands that ad to its listener. Every request carries the test device id from resources.
 */
package com.landevo.main;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tattoodesign.onbody.tatoophotoeditor.R;

public final class AdHelper
{
	  public static int adCounter = 0;
	  /**
	   * Null until loadInterstitial runs; showInterstitial picks a different listener class
	   * depending on whether this is null.
	   */
	  public static InterstitialAd interstitialAd;
	  
	  public static void loadInterstitial(String adUnitId, Context context)
	  {
	    interstitialAd = new InterstitialAd(context);
	    interstitialAd.setAdUnitId(adUnitId);
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.testDeviceID)).build();
	    interstitialAd.loadAd(adRequest);
	    interstitialAd.setAdListener(new InterstitialAdListener(context));
	  }
	  
	  public static void showInterstitial(Context context)
	  {
	    if (interstitialAd != null)
	    {
	      if (interstitialAd.isLoaded())
	      {
	        interstitialAd.show();
	        return;
	      }
	      // This ad is local and is not stored in interstitialAd, so it goes to its listener,
	      // which is the only thing that can act on it.
	      InterstitialAd ad = new InterstitialAd(context);
	      ad.setAdUnitId(context.getResources().getString(R.string.inter_ad));
	      ad.loadAd(new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.testDeviceID)).build());
	      ad.setAdListener(new InterstitialAdListener2(context, ad));
	      return;
	    }
	    InterstitialAd ad = new InterstitialAd(context);
	    ad.setAdUnitId(context.getResources().getString(R.string.inter_ad));
	    ad.loadAd(new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.testDeviceID)).build());
	    ad.setAdListener(new InterstitialAdLoadListener(context, ad));
	  }
	}
