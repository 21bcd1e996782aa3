// Stand-in for AdMob's second background initialisation task.
package com.ixrilin.casttotvs;

import android.content.Context;

public class BackgroundInitTask2 extends BackgroundInitTask {
    public BackgroundInitTask2(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
