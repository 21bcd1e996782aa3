package com.ixrilin.casttotvs;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The AdMob listener of loadAdmobSecondaryAd; same as AdmobListenerAdapter.
 */
public final class AdmobListenerAdapter3 extends AdmobListenerAdapter {
    public AdmobListenerAdapter3(Activity activity, FrameLayout adPla, Boolean view) {
        super(activity, adPla, view);
    }
}
