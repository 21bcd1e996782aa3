/*
 * At process start, stores ad unit identifiers taken from string resources in "ads_data" and
 * initializes the Audience Network SDK and the mobile ads settings manager. It then publishes
 * itself through the static instance and a ContextHolder, sets the default font and applies the
 * saved theme. The static fields hold state shared with the ad code: AppOpenManager reads
 * isAdsDisabled, isSplashPending and instance. interstitialAd is shown by AppOpenManager's
 * load-failure path and by DismissCallback. attachBaseContext wraps the base context with
 * LocaleHelper before onCreate runs.
 */
package com.ixrilin.casttotvs.open;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AudienceNetworkAds;
import com.ixrilin.casttotvs.AdConfig;
import com.ixrilin.casttotvs.AdEventListener;
import com.ixrilin.casttotvs.AdFlags;
import com.ixrilin.casttotvs.AdLogger;
import com.ixrilin.casttotvs.AppStartup;
import com.ixrilin.casttotvs.BackgroundExecutors;
import com.ixrilin.casttotvs.BackgroundInitTask;
import com.ixrilin.casttotvs.InterstitialAdManager;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.MobileAdsInternal;
import com.ixrilin.casttotvs.MobileAdsSettingManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.SettingsInitTask;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Myapplication extends Application {

    /**
     * When true, AppOpenManager.onStart skips showing the app-open ad.
     */
    public static Boolean isAdsDisabled = Boolean.valueOf(false);
    /**
     * Read by AppOpenManager: while true, a loaded ad is shown at once, and a failed load triggers
     * the interstitial fallback and clears the flag.
     */
    public static Boolean isSplashPending = Boolean.valueOf(false);
    public static Myapplication instance;
    /**
     * Every use in the ad code checks it for null before calling show.
     */
    public static InterstitialAdManager interstitialAd;
    public static ContextHolder contextHolder;

    @Override
    public final void onCreate() {
        SharedPreferences.Editor edit;
        super.onCreate();
        Log.e("hello123456789", "123434343434");

        // Each identifier gets its own editor and commit, which writes synchronously, so the value
        // is stored before the next step.
        edit = getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        edit.putString("fb_native_banner_id1", getResources().getString(R.string.dot));
        edit.commit();
        edit = getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        edit.putString("realseMode", getResources().getString(R.string.realsemode));
        edit.commit();

        AudienceNetworkAds.initialize(this);

        // Mobile ads initialization: register the listener and start initializing once
        InitCallback initCallback = new InitCallback();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        boolean startInit = false;
        // Three cases under the lock. If initialization is already running, the listener is only
        // queued. If it has not started, this call also claims it. If it is already done, only
        // getStatus is called and the listener is not queued.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(initCallback);
            } else if (!settingManager.isInitialized) {
                settingManager.isInitializing = true;
                settingManager.listeners.add(initCallback);
                startInit = true;
            } else {
                settingManager.getStatus();
            }
        }
        // Only the call that claimed initialization continues, and it does the setup under
        // settingLock rather than the first lock.
        if (startInit) {
            synchronized (settingManager.settingLock) {
                try {
                    settingManager.ensureManager(this);
                    settingManager.manager.registerInitCallback(new SettingsInitTask(settingManager));
                    settingManager.manager.registerAdapterListener(new AdEventListener());
                } catch (RemoteException e) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdConfig.initialize(this);
                // Both branches read the same initBackgroundKey. initBackgroundFlag picks the
                // background executor, initExecutorFlag picks the shared executor, and with
                // neither the setup runs here on the calling thread.
                if ((Boolean) AdFlags.initBackgroundFlag.get() && (Boolean) MobileAdsInternal.instance.flagReader.read(AdConfig.initBackgroundKey)) {
                    AdLogger.info("Initializing on bg thread");
                    BackgroundExecutors.backgroundExecutor.execute(new BackgroundInitTask(settingManager, this));
                } else if ((Boolean) AdFlags.initExecutorFlag.get() && (Boolean) MobileAdsInternal.instance.flagReader.read(AdConfig.initBackgroundKey)) {
                    BackgroundExecutors.sharedExecutor.execute(new BackgroundInitTask(settingManager, this));
                } else {
                    AdLogger.info("Initializing on calling thread");
                    settingManager.initializeOnCallingThread(this);
                }
            }
        }

        edit = getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        edit.putString("fb_banner_id1", getResources().getString(R.string.json));
        edit.commit();

        // instance is set before AppStartup is constructed; AppOpenManager reads it in its
        // constructor and in its load-failure handler.
        contextHolder = new ContextHolder(this);
        instance = this;
        new AppStartup(this);


        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("Font/OpenSans-Bold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        SharedPreferences sharedPreferences = getSharedPreferences("SettingScreen", Context.MODE_PRIVATE);
        // A missing theme setting counts as "light".
        String theme = sharedPreferences.getString("theme", "light");

        // "dark" and "light" force night mode on or off, "dafault" follows the system night bits,
        // and any other value leaves the default mode as it is.
        switch (theme) {
            case "dark":

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dafault":
                // Any other value of the night bits leaves the mode unchanged.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                }
            default:
                break;
        }


        edit = getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        edit.putString("fb_native_id1", getResources().getString(R.string.s));
        edit.commit();
        edit = getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        edit.putString("fb_interstitial_id1", getResources().getString(R.string.slash));
        edit.commit();
        instance = this;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }
}
