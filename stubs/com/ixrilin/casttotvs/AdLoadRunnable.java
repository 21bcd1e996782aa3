// Stand-in for AdMob's background app-open load.
package com.ixrilin.casttotvs;

import android.content.Context;

public class AdLoadRunnable implements Runnable {
    private final AdRequestTask task;

    public AdLoadRunnable(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        task = new AdRequestTask(context, adUnitId, request.requestParams, 1, callback);
    }

    @Override
    public void run() {
        task.load();
    }
}
