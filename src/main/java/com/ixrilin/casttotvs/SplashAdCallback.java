/*
 * When the splash's interstitial flow completes, this callback creates an InterstitialAdManager
 * for the splash activity and calls its show.
 */
package com.ixrilin.casttotvs;

/**
 * Moves the splash on when its interstitial has closed or could not be shown.
 */
public final class SplashAdCallback implements AdsInterstitialManager.InterstitialCallback {
    public final Splash_Activity splash;

    public SplashAdCallback(Splash_Activity splash) {
        this.splash = splash;
    }

    @Override
    public void onComplete() {
        new InterstitialAdManager(splash).show();
    }
}
