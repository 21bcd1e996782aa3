/*
 * A broadcast receiver that asks the system for the active network on every broadcast it gets. It
 * forwards the result to one InternetStatusListener with a fixed message.
 */
package com.ixrilin.casttotvs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives connectivity changes and tells its listener whether a network is now connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final InternetStatusListener listener;

    public ConnectivityReceiver(InternetStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are never read; the state comes from getActiveNetworkInfo, which
        // returns null when no network is active.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null info (no active network) and a network that exists but is not connected both
        // count as offline.
        if (info != null && info.isConnected()) {
            listener.onConnected("Connected");
        } else {
            listener.onDisconnected("No internet connection");
        }
    }
}
