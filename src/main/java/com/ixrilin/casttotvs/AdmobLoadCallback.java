/*
 * Receives the result of an on-demand Admob load started by loadAdmobInterstitial. If the manager
 * already finished before the ad arrived, the ad is parked in the shared preloaded slot for a
 * later showInterstitial call instead of appearing late. Otherwise it is shown at once. A load
 * failure schedules a delayed preload retry and may fall back to the Facebook interstitial, with
 * the same conditions as a failure to show.
 */
package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdsInterstitialManager.getAdsDataPrefs;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.InterstitialAd;
import com.ixrilin.casttotvs.open.Myapplication;

public final class AdmobLoadCallback extends InterstitialLoadCallback {
    public final AdsInterstitialManager manager;
    public final Activity activity;

    public AdmobLoadCallback(AdsInterstitialManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object obj) {
        AdmobInterstitialAd interstitialAd = (AdmobInterstitialAd) obj;
        // finished is true once the caller was notified, for example after a fallback or dismissal
        // path ran first.
        if (manager.finished) {
            AdsInterstitialManager.preloadedAd = interstitialAd;
            AdsInterstitialManager.preloaded = true;
        } else {
            // Normal show path - NOT saved as preloaded
            Myapplication.isAdsDisabled = true;
            interstitialAd.show(activity);
        }
        // A parked ad gets this callback too, but showAdmobInterstitial replaces it with
        // AdmobInterstitialCallback when the ad is later shown.
        interstitialAd.setFullScreenCallback(new AdmobLoadedInterstitialCallback(this));

    }

    @Override
    public void onAdFailedToLoad(AdmobLoadError loadAdError) {
        new Handler().postDelayed(new DelayedPreloadFallback(this), 2000);
        // Facebook is used only when Admob-failure fallback is on, admobFirst is false and
        // Facebook interstitials are on; otherwise the manager finishes.
        boolean fallback = getAdsDataPrefs(activity).getString("isAdMobFailedFbAdsOn", "").equals("1")
                && !AdsInterstitialManager.admobFirst
                && getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1");
        if (fallback) {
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
}
