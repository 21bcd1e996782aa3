// Stand-in for AdMob's InterstitialAdLoadCallback.
package com.ixrilin.casttotvs;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdmobLoadError error) {
    }
}
