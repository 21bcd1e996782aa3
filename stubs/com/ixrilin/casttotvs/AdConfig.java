// Stand-in for AdMob's internal config registry.
package com.ixrilin.casttotvs;

import android.content.Context;

public class AdConfig {
    public static final ConfigKey initBackgroundKey = new ConfigKey();
    public static final ConfigKey appOpenBackgroundKey = new ConfigKey();

    public static void initialize(Context context) {
    }
}
