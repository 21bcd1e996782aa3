// Stand-in for AdMob's AdRequest (shared by the native and app-open code).
package com.ixrilin.casttotvs;

public class AdRequest {
    public final Builder requestParams;

    public AdRequest(Builder builder) {
        this.requestParams = builder;
    }

    public static class Builder {
    }

    public static class AdRequestBuilder extends Builder {
    }
}
