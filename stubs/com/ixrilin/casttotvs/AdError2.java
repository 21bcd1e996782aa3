// Stand-in for AdMob's LoadAdError as the app-open code names it.
package com.ixrilin.casttotvs;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
