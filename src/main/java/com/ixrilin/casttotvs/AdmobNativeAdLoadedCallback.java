/*
 * Carries the activity, slot and view flag from the request into the load callback, so
 * NativeAdManager renders the loaded AdMob native ad where it was asked for.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Shows a loaded AdMob native ad in its slot.
 */
public class AdmobNativeAdLoadedCallback implements AdmobNativeAd.AdmobLoadedCallback {
    public final Activity activity;
    public final FrameLayout adPla;
    public final Boolean view;

    public AdmobNativeAdLoadedCallback(Activity activity, FrameLayout adPla, Boolean view) {
        this.activity = activity;
        this.adPla = adPla;
        this.view = view;
    }

    @Override
    public void onLoaded(AdmobNativeAdWrapper nativeAd) {
        // Passes the wrapper on unchanged, together with the view flag captured at request time.
        NativeAdManager.showAdmobNativeAd(activity, adPla, nativeAd, view);
    }
}
