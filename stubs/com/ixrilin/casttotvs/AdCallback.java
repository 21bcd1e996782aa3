// Stand-in for AdMob's FullScreenContentCallback as the app-open code names it.
package com.ixrilin.casttotvs;

public abstract class AdCallback {
    public AdCallback() {
    }

    public AdCallback(int unused) {
    }

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdErrorInfo error) {
    }

    public void onAdImpression() {
    }
}
