package com.ixrilin.casttotvs;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The loaded-ad callback of loadAdmobSecondaryAd; same as AdmobListenerAdapter2.
 */
public final class AdmobListenerAdapter4 extends AdmobListenerAdapter2 {
    public AdmobListenerAdapter4(Activity activity, FrameLayout adPla, Boolean view) {
        super(activity, adPla, view);
    }
}
