/*
 * Reacts to the lifecycle events of an app-open ad owned by an AppOpenManager. It sets and clears
 * the static AppOpenManager.isAdShowing flag, and it marks the ad as used when an impression is
 * recorded. After a dismissal or a failed show, it schedules a delayed refetch that runs only if
 * the manager still reports no ad available. While Myapplication.isSplashPending is set, a
 * dismissal or failure clears that flag and passes control back to the splash flow. Flags stored
 * in the "ads_data" SharedPreferences choose between retrying the ad, showing a splash
 * interstitial, or ending the splash directly.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.ixrilin.casttotvs.open.AppOpenManager;
import com.ixrilin.casttotvs.open.Myapplication;

public final class AppOpenCallback extends AdCallback {
    /**
     * The manager whose ad this callback reports on; its ad reference and availability flag are
     * changed here.
     */
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdShown() {
        Log.d("AppOpenManager", "Open Ad AdShowedFullScreenContent1");
        // Set while the ad is on screen, and cleared again on dismissal or on a failure that is
        // not retried.
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AppOpenManager", "Open Ad Dismissed1");
        AppOpenManager.isAdShowing = false;
        // Only the first dismissal after a pending splash resumes the splash; the flag is reset so
        // that later dismissals skip this step.
        if (Myapplication.isSplashPending) {
            Myapplication.isSplashPending = Boolean.FALSE;
            if (Myapplication.interstitialAd != null) {
                Myapplication.interstitialAd.onSplashFinished();
            }
        }
        // new Handler() is bound to the calling thread's looper. After 2 seconds the stale ad
        // reference is dropped and a new ad is fetched, but only if the manager still has none
        // available.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!appOpenManager.isAdAvailable) {
                    appOpenManager.appOpenAd = null;
                    appOpenManager.fetchAd();
                }
            }
        }, 2000L);
    }

    @Override
    public final void onAdFailedToShow(AdErrorInfo adError) {
        Log.d("hello12345678912345678", adError.message + adError.code);
        // Error code 3 with "isOpenAdFailedShow" set to "1" retries the same ad on the current
        // activity and returns early, leaving isAdShowing and the splash state as they were.
        if (adError.code == 3) {
            Context context = appOpenManager.application;
            SharedPreferences sharedPreferences = null;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                sharedPreferences.edit();
            }
            if (sharedPreferences.getString("isOpenAdFailedShow", "").equals("1")) {
                if (appOpenManager.appOpenAd != null) {
                    appOpenManager.appOpenAd.show(AppOpenManager.currentActivity);
                    return;
                }
                return;
            }
        }
        // Every other failure falls through: the showing flag is cleared and a refetch is
        // scheduled after 3 seconds, in the same way as after a dismissal.
        AppOpenManager.isAdShowing = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!appOpenManager.isAdAvailable) {
                    appOpenManager.appOpenAd = null;
                    appOpenManager.fetchAd();
                }
            }
        }, 3000L);
        if (Myapplication.isSplashPending) {
            Myapplication.isSplashPending = Boolean.FALSE;
            SharedPreferences adsData = null;
            if (Myapplication.instance != null) {
                adsData = Myapplication.instance.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                adsData.edit();
            }
            // When "isSplashOpenAdFailedInterestialShow" is "1", a splash interstitial takes the
            // failed ad's place. Its SplashDialogCallback ends the splash when it completes, and
            // the "isSplashAdsDialogOn" flag supplies the boolean argument.
            if (adsData.getString("isSplashOpenAdFailedInterestialShow", "").equals("1")) {
                AdsInterstitialManager interstitialManager = new AdsInterstitialManager();
                Activity activity = AppOpenManager.currentActivity;
                SplashDialogCallback callback = new SplashDialogCallback();
                SharedPreferences preferences = null;
                if (activity != null) {
                    preferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                    preferences.edit();
                }
                interstitialManager.showSplashInterstitial(activity, callback, preferences.getString("isSplashAdsDialogOn", "").equals("1"));
            } else if (Myapplication.interstitialAd != null) {
                Myapplication.interstitialAd.onSplashFinished();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Once an impression is recorded the ad counts as used, so the delayed checks after a
        // dismissal or failure will fetch a replacement.
        appOpenManager.isAdAvailable = Boolean.FALSE;
        Log.d("AppOpenManager", "onAdImpression");
    }
}
