package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdsInterstitialManager.getAdsDataPrefs;

/**
 * Preloads a new Admob interstitial 2 seconds after the preloaded one failed to show,
 * unless one has been preloaded by then.
 */
public final class DelayedPreloadRunnable implements Runnable {
    public final AdmobInterstitialCallback parent;

    public DelayedPreloadRunnable(AdmobInterstitialCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Skips the load if another path filled the slot during the delay. The flags are read
        // again so a switch-off during the wait is respected.
        if (!AdsInterstitialManager.preloaded
                && getAdsDataPrefs(parent.activity).getString("isInterOn", "").equals("1")
                && getAdsDataPrefs(parent.activity).getString("isAdsOn", "").equals("1")
                && getAdsDataPrefs(parent.activity).getString("isPreLoadInterestials", "").equals("1")) {
            AdsInterstitialManager.preloadInterstitial(parent.activity);
        }
    }
}
