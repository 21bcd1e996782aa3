/*
 * Reloads the shared Facebook interstitial after a dismissal, once the delay ends.
 */
package com.ixrilin.casttotvs;

public final class FbReloadOnDismiss implements Runnable {
    public FbReloadOnDismiss(){}
    public void run() {
        AdsInterstitialManager.facebookInterstitial.loadAd();
    }
}
