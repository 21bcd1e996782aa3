/*
 * Chooses what a native ad slot shows after AdMob fails to fill it, using two preference switches
 * and the static NativeAdManager.admobTurn.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * AdMob listener of a native slot. On a failed load it hands over to Facebook when
 * "isAdmobFailedFbAdsOnNative" and "isFBNativeAdsOn" are "1" and AdMob was this round's first
 * choice; otherwise the slot is left empty.
 */
public class AdmobNativeAdListener extends AdmobAdListener {
    public final Activity activity;
    public final FrameLayout adPla;
    public final Boolean view;

    public AdmobNativeAdListener(Activity activity, FrameLayout adPla, Boolean view) {
        this.activity = activity;
        this.adPla = adPla;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(AdmobLoadError error) {
        // Example: both flags "1" and admobTurn false calls loadFacebookAd with the same slot and
        // view flag; with admobTurn true the slot is simply emptied.
        if (flag(activity, "isAdmobFailedFbAdsOnNative") && flag(activity, "isFBNativeAdsOn") && !NativeAdManager.admobTurn) {
            NativeAdManager.loadFacebookAd(activity, adPla, view);
        } else {
            adPla.removeAllViews();
        }
    }

    /**
     * A key counts as set only when its stored string is exactly "1"; an absent key reads as ""
     * and counts as off.
     */
    static boolean flag(Activity activity, String key) {
        return activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE).getString(key, "").equals("1");
    }
}
