/*
 * Ends the splash through the shared interstitial, if one exists, once the splash interstitial
 * flow reports completion.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.open.Myapplication;

public final class SplashDialogCallback implements AdsInterstitialManager.InterstitialCallback {

    @Override
    public final void onComplete() {
        if (Myapplication.interstitialAd != null) {
            Myapplication.interstitialAd.onSplashFinished();
        }
    }
}
