// Stand-in for AdMob's FullScreenContentCallback as InterstitialAdTask names it.
package com.ixrilin.casttotvs;

public abstract class AdEventCallback extends FullScreenCallback {
    public AdEventCallback(int unused) {
        super(unused);
    }

    public void onPostExecute(AdResult error) {
    }

    public void decrementCounter() {
    }

    public void onCancelled() {
    }

    public void dismissAndContinue() {
    }
}
