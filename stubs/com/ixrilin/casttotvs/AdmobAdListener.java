// Stand-in for AdMob's AdListener.
package com.ixrilin.casttotvs;

public abstract class AdmobAdListener {
    public void onAdFailedToLoad(AdmobLoadError error) {
    }

    public void onAdClosed() {
    }
}
