// Stand-in for AdMob's AdLoader: every load fails as "no fill", delivered later on the main looper.
package com.ixrilin.casttotvs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoaderBuilder {
    private final NativeAdsLoader loader;

    public AdLoaderBuilder(Context context, NativeAdsLoader loader) {
        this.loader = loader;
    }

    public AdLoaderBuilder(Context context, EmptyAdMetadataWrapper empty) {
        this.loader = new NativeAdsLoader();
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.adListener != null) loader.adListener.listener.onAdFailedToLoad(AdmobLoadError.noFill());
        });
    }
}
