// Stand-in for AdMob's AdLoader.Builder.
package com.ixrilin.casttotvs;

import android.content.Context;

public class AdLoaderFactory {
    public AdLoaderFactory(IAdsServiceProvider provider, Context context, String adUnitId, AdEventListener listener) {
    }

    public NativeAdsLoader createNativeLoader(Context context, boolean unused) {
        return new NativeAdsLoader();
    }
}
