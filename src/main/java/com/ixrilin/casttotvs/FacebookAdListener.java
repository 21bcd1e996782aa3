/*
 * Bridges Facebook native ad callbacks for one container to NativeAdManager. The fallback decision
 * reads NativeAdManager's shared static state, and the loaded-ad reference also lives there rather
 * than in this listener.
 */
package com.ixrilin.casttotvs;

import static com.ixrilin.casttotvs.AdmobNativeAdListener.flag;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Facebook listener of a native slot: shows a loaded ad; on an error hands over to AdMob when
 * "isFbFailedAdmobAdsOnNative" and "isNativeOn" are "1", Facebook was this round's first choice
 * and nativeImpression remains; otherwise the slot is left empty.
 */
public final class FacebookAdListener implements NativeAdListener {
    public final Activity activity;
    public final FrameLayout adPla;
    public final Boolean view;

    public FacebookAdListener(Activity activity, FrameLayout adPla, Boolean view) {
        this.activity = activity;
        this.adPla = adPla;
        this.view = view;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdManager.showFacebookNativeAd(activity, adPla, view);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // All four conditions must hold. With nativeImpression at 0, the slot is cleared instead
        // of making an AdMob request.
        if (flag(activity, "isFbFailedAdmobAdsOnNative") && flag(activity, "isNativeOn") && NativeAdManager.admobTurn
                && Splash_Activity.nativeImpression != 0) {
            // One remaining impression is spent before the AdMob request is made, e.g. 3 becomes 2
            // even if that request later fails.
            Splash_Activity.nativeImpression--;
            NativeAdManager.loadAdmobAd(activity, adPla, view);
        } else {
            // Clearing the container removes any placeholder or earlier ad it held.
            adPla.removeAllViews();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The shared reference is dropped once Facebook logs the impression; this listener keeps
        // no ad of its own.
        NativeAdManager.facebookNativeAd = null;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
