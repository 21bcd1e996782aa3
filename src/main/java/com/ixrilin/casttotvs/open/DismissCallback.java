/*
 * Completion callback for the splash interstitial shown after an app-open load fails; it then
 * shows Myapplication.interstitialAd if one is set.
 */
package com.ixrilin.casttotvs.open;

import com.ixrilin.casttotvs.AdsInterstitialManager;

public final class DismissCallback implements AdsInterstitialManager.InterstitialCallback {
    public DismissCallback() {
    }

    @Override
    public final void onComplete() {
        if (Myapplication.interstitialAd != null) {
            Myapplication.interstitialAd.show();
        }
    }
}
