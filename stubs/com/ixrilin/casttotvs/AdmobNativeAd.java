// Stand-in for AdMob's NativeAd.
package com.ixrilin.casttotvs;

public abstract class AdmobNativeAd {
    public interface AdmobLoadedCallback {
        void onLoaded(AdmobNativeAdWrapper nativeAd);
    }
}
