// Stand-in for AdMob's app-open load task: the load fails as "no fill" later on the main looper.
package com.ixrilin.casttotvs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdRequestTask {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public AdRequestTask(Context context, String adUnitId, Object requestParams, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdmobLoadError.noFill()));
    }
}
