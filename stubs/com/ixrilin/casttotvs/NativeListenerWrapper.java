// Stand-in for AdMob's internal wrapper of a native-ad-loaded listener.
package com.ixrilin.casttotvs;

public class NativeListenerWrapper {
    public NativeListenerWrapper(AdmobNativeAd.AdmobLoadedCallback callback) {
    }
}
