/*
 * Stores a preloaded Admob interstitial in AdsInterstitialManager's shared static slot, and after
 * a failed load schedules a retry 2000 ms later through DelayedPreloadInit.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.os.Handler;

public final class AdmobPreloadCallback extends InterstitialLoadCallback {
    public final Activity activity;

    public AdmobPreloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object obj) {
        AdsInterstitialManager.preloadedAd = (AdmobInterstitialAd) obj;
        AdsInterstitialManager.preloaded = true;
    }

    @Override
    public void onAdFailedToLoad(AdmobLoadError loadAdError) {
        new Handler().postDelayed(new DelayedPreloadInit(this), 2000);
    }
}
