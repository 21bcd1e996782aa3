// Stand-in for AdMob's FullScreenContentCallback as the interstitial code names it.
package com.ixrilin.casttotvs;

public abstract class FullScreenCallback {
    /**
     * Ignores its int; AdMob's takes none.
     */
    public FullScreenCallback(int unused) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdmobShowError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
