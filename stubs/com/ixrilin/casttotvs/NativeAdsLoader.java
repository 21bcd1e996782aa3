// Stand-in for AdMob's internal ad loader builder: keeps the listener a load reports to.
package com.ixrilin.casttotvs;

import android.os.RemoteException;

public class NativeAdsLoader {
    AdListenerWrapper adListener;

    /**
     * Discards the listener; AdMob's builder keeps it.
     */
    public void setNativeListener(NativeListenerWrapper listener) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public NativeAdsLoader build() throws RemoteException {
        return this;
    }
}
