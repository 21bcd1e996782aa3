// Stand-in for Play services' Preconditions (argument and thread checks of the app-open load).
package com.ixrilin.casttotvs;

import android.os.Looper;

public class Preconditions {
    /**
     * Returns nothing; Play services' version returns the value.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
