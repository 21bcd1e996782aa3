/*
 * msg is fixed text, "Connected" or "No internet connection", chosen by ConnectivityReceiver.
 */
package com.ixrilin.casttotvs;

/**
 * Told by ConnectivityReceiver whether the device is online after each connectivity change.
 */
public interface InternetStatusListener {
    void onConnected(String msg);

    void onDisconnected(String msg);
}
