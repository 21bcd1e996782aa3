package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdsInterstitialManager.getAdsDataPrefs;

/**
 * Retries the Admob interstitial preload 2 seconds after it failed to load,
 * unless one has been preloaded by then.
 */
public final class DelayedPreloadInit implements Runnable {
    public final AdmobPreloadCallback parent;

    public DelayedPreloadInit(AdmobPreloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Skips the load if another path filled the slot during the delay. The flags are read
        // again so a switch-off during the wait stops the retries.
        if (!AdsInterstitialManager.preloaded
                && getAdsDataPrefs(parent.activity).getString("isInterOn", "").equals("1")
                && getAdsDataPrefs(parent.activity).getString("isAdsOn", "").equals("1")
                && getAdsDataPrefs(parent.activity).getString("isPreLoadInterestials", "").equals("1")) {
            AdsInterstitialManager.preloadInterstitial(parent.activity);
        }
    }
}
