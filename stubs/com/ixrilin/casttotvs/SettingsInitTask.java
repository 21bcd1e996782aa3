// Stand-in for AdMob's internal initialisation callback.
package com.ixrilin.casttotvs;

public class SettingsInitTask {
    public SettingsInitTask(MobileAdsSettingManager manager) {
    }
}
