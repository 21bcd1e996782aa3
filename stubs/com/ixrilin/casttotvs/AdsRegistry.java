// Stand-in for AdMob's internal client registry.
package com.ixrilin.casttotvs;

public class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();
    public IAdsServiceProvider serviceProvider;
}
