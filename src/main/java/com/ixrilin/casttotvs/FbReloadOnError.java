/*
 * Reloads the shared Facebook interstitial after an error, once the delay ends.
 */
package com.ixrilin.casttotvs;

public final class FbReloadOnError implements Runnable {
    public FbReloadOnError(){}
    public void run() {
        AdsInterstitialManager.facebookInterstitial.loadAd();
    }
}
