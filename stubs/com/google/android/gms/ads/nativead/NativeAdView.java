// Stand-in for AdMob's NativeAdView: a plain frame that keeps the asset views it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrilin.casttotvs.AdmobNativeAd;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, starRating, advertiser;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the view; AdMob's NativeAdView keeps it as its media view.
     */
    public void setMediaView(MediaView view) {
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public void setStarRatingView(View view) {
        starRating = view;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public View getBodyView() {
        return body;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public View getIconView() {
        return icon;
    }

    public View getStarRatingView() {
        return starRating;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    /**
     * Empty; AdMob's version registers the ad for click and impression tracking.
     */
    public void setNativeAd(AdmobNativeAd nativeAd) {
    }
}
