/*
 * Holds one native slot's activity, container and options until a connected callback arrives, then
 * re-runs the native ad display for that container.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Registered by NativeAdManager when a native slot was due while offline: shows the ad when the
 * network comes back.
 */
public final class ConnectivityRetryListener implements InternetStatusListener {
    public final Activity activity;
    public final FrameLayout adPla;
    public final Boolean view;
    public final Boolean size;

    public ConnectivityRetryListener(Activity activity, FrameLayout adPla, Boolean view, Boolean size) {
        this.activity = activity;
        this.adPla = adPla;
        this.view = view;
        this.size = size;
    }

    @Override
    public void onConnected(String msg) {
        // Each connected callback runs this again, so the slot is refilled on every reconnect
        // while the listener stays registered.
        NativeAdManager.showNativeAd(activity, adPla, size);
    }

    /**
     * Going offline again leaves whatever the slot already shows.
     */
    @Override
    public void onDisconnected(String msg) {
    }
}
