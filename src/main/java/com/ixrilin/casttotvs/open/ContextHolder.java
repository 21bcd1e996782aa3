package com.ixrilin.casttotvs.open;

/**
 * Holds the application instance; created once in Myapplication.onCreate.
 */
public final class ContextHolder {
    public final Myapplication app;

    public ContextHolder(Myapplication myApplication) {
        this.app = myApplication;
    }

    /** Starts the app-open ad manager for the given ad unit; it loads and shows per "ads_data". */
    public final void showAd(String adUnitId) {
        new AppOpenManager(app, adUnitId);
    }
}
