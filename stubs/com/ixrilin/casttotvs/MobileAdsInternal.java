// Stand-in for AdMob's internal singleton and its flag reader: every key reads as off.
package com.ixrilin.casttotvs;

public class MobileAdsInternal {
    public static final MobileAdsInternal instance = new MobileAdsInternal();
    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object read(ConfigKey key) {
            return Boolean.FALSE;
        }
    }
}
