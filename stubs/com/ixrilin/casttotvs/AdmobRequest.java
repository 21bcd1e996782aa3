// Stand-in for AdMob's AdRequest as the interstitial code names it.
package com.ixrilin.casttotvs;

public class AdmobRequest {
    public AdmobRequest(Builder builder) {
    }

    public static class Builder {
    }
}
