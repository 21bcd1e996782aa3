// Stand-in for AdMob's internal native ad interface.
package com.ixrilin.casttotvs;

import android.os.RemoteException;

public interface NativeAdDelegate {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getAdvertiser() throws RemoteException;
}
