/*
 * Links connectivity callbacks to the app-open ad manager and acts only on the connected side, so
 * each reconnect can trigger at most one fetch.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.open.AppOpenManager;

/**
 * Fetches an app-open ad when the network comes back and none is loaded.
 */
public final class ConnectivityListener implements InternetStatusListener {
    public final AppOpenManager appOpenManager;

    public ConnectivityListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onConnected(String msg) {
        // Checking isAdAvailable first keeps a reconnect from replacing an ad that is already
        // loaded.
        if (!appOpenManager.isAdAvailable) {
            appOpenManager.fetchAd();
        }
    }

    /**
     * Going offline does nothing, and a loaded ad stays.
     */
    @Override
    public void onDisconnected(String msg) {
    }
}
