// Stand-in for AdMob's internal native ad object.
package com.ixrilin.casttotvs;

public class AdmobNativeAdWrapper extends AdmobNativeAd {
    public NativeAdDelegate delegate;
    public AdmobNativeImage icon;
}
