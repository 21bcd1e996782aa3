// Stand-in for AdMob's InterstitialAd: every load fails as "no fill", delivered later on the main
// looper; nothing is shown.
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdmobInterstitialAd {
    public static void load(Context context, String adUnitId, AdmobRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdmobLoadError.noFill()));
    }

    public void show(Activity activity) {
    }

    /**
     * Ignores the callback, which AdMob's InterstitialAd keeps for show events.
     */
    public void setFullScreenCallback(FullScreenCallback callback) {
    }
}
