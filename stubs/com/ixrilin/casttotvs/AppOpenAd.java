// Stand-in for AdMob's AppOpenAd: no ad ever loads, so nothing is shown.
package com.ixrilin.casttotvs;

import android.app.Activity;

public class AppOpenAd {
    public void setFullScreenCallback(AdCallback callback) {
    }

    public void show(Activity activity) {
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(AdmobLoadError error);
    }
}
