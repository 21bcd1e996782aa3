package com.ixrilin.casttotvs.open;

/**
 * Holds the application instance; created once in Myapplication.onCreate.
 */
public final class ContextHolder {
    public final Myapplication app;

    public ContextHolder(Myapplication myApplication) {
        this.app = myApplication;
    }
}
