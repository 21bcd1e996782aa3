/*
 * Handles the full-screen events of an Admob interstitial shown from AdsInterstitialManager's
 * preloaded slot, and clears that shared static slot when the ad is shown, counted or dismissed.
 * On dismissal it may start a fresh preload and then finishes the manager. On a failure to show it
 * schedules a delayed preload retry and may fall back to the Facebook interstitial. Each path that
 * ends the flow goes through manager.finishAndNotify, which notifies the caller at most once.
 */
package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdsInterstitialManager.getAdsDataPrefs;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.InterstitialAd;

public final class AdmobInterstitialCallback extends FullScreenCallback {
    public final AdsInterstitialManager manager;
    public final Activity activity;

    public AdmobInterstitialCallback(AdsInterstitialManager manager, Activity activity) {
        super(0);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        // A new preload starts only when interstitials, ads and preloading are all set to "1" in
        // the ads preferences.
        if (getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")
                && getAdsDataPrefs(activity).getString("isAdsOn", "").equals("1")
                && getAdsDataPrefs(activity).getString("isPreLoadInterestials", "").equals("1")) {
            AdsInterstitialManager.preloadInterstitial(activity);
        }
        AdsInterstitialManager.preloaded = false;
        AdsInterstitialManager.preloadedAd = null;
        if (manager.progressDialog != null) manager.progressDialog.dismiss();
        manager.finishAndNotify();
    }

    @Override
    public void onAdFailedToShow(AdmobShowError adError) {
        // The retry runs 2000 ms later and preloads only if no ad has been preloaded by then.
        new Handler().postDelayed(new DelayedPreloadRunnable(this), 2000);
        // Fallback needs Admob-failure fallback on, admobFirst false (showInterstitial sets it
        // false when it picks Admob first) and Facebook interstitials on.
        Boolean fallback = getAdsDataPrefs(activity).getString("isAdMobFailedFbAdsOn", "").equals("1")
                && !AdsInterstitialManager.admobFirst
                && getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")
                && getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1");
        if (fallback) {
            // With no loaded Facebook ad and fbImpression at 0, nothing more is shown; otherwise a
            // new ad is created and loaded before the listener is attached.
            if (AdsInterstitialManager.facebookInterstitial == null || !AdsInterstitialManager.facebookInterstitial.isAdLoaded()) {
                if (Splash_Activity.fbImpression == 0) {
                    if (manager.progressDialog != null) manager.progressDialog.dismiss();
                    manager.finishAndNotify();
                } else {
                    AdsInterstitialManager.facebookInterstitial = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
                    AdsInterstitialManager.facebookInterstitial.loadAd();
                    manager.loadFacebookInterstitial(activity);
                }
            } else {
                manager.loadFacebookInterstitial(activity);
            }
        } else {
            if (manager.progressDialog != null) manager.progressDialog.dismiss();
            manager.finishAndNotify();
        }

    }

    @Override
    public void onAdImpression() {
        AdsInterstitialManager.preloaded = false;
        AdsInterstitialManager.preloadedAd = null;
        // Each counted impression uses up one remaining Admob impression; at 0,
        // preloadInterstitial and showInterstitial stop requesting Admob ads.
        Splash_Activity.interImpression = Splash_Activity.interImpression - 1;
    }

    @Override
    public void onAdShowed() {
        // The slot is cleared on show as well as on impression, so the same ad object is not shown
        // from the slot twice.
        AdsInterstitialManager.preloaded = false;
        AdsInterstitialManager.preloadedAd = null;
    }
}
