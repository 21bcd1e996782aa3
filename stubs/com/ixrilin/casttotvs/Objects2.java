// Stand-in for Play services' Preconditions as the app-open code names it.
package com.ixrilin.casttotvs;

import android.os.Looper;

public class Objects2 {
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
