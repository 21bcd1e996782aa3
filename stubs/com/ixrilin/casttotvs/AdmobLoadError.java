// Stand-in for AdMob's LoadAdError.
package com.ixrilin.casttotvs;

public class AdmobLoadError {
    public final int code;
    public final String message;

    public AdmobLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static AdmobLoadError noFill() {
        return new AdmobLoadError(3, "No fill.");
    }
}
