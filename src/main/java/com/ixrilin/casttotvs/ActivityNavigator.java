/*
 * Static entry points that send a screen's next step through an interstitial;
 * startWithInterstitial wraps the intent in a StartActivityCallback and passes it to
 * showInterstitial as the callback.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Intent;

/**
 * Runs a screen's action behind the interstitial gate (AdsInterstitialManager), with the progress
 * dialog while an ad loads.
 */
public final class ActivityNavigator {

    public static void showInterstitial(Activity activity, AdsInterstitialManager.InterstitialCallback callback) {
        // A fresh manager is built on every call, so only what AdsInterstitialManager keeps in
        // static fields carries from one navigation to the next.
        new AdsInterstitialManager().showInterstitial(activity, callback, true);
    }

    /** Opens intent once the gate is done. */
    public static void startWithInterstitial(Activity activity, Intent intent) {
        showInterstitial(activity, new StartActivityCallback(activity, intent));
    }
}
