package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdsInterstitialManager.getAdsDataPrefs;

/**
 * Preloads an Admob interstitial 2 seconds after one failed to load,
 * unless one has been preloaded by then.
 */
public final class DelayedPreloadFallback implements Runnable {
    public final AdmobLoadCallback parent;

    public DelayedPreloadFallback(AdmobLoadCallback parent) {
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
