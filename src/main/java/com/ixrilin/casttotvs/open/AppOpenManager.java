/*
 * Loads an app-open ad and shows it over whichever activity is in front. The constructor
 * subscribes to activity callbacks, which keep the static currentActivity up to date, and to
 * process lifecycle events. When "isOpenOn" and "isAdsOn" in "ads_data" are both "1", it also
 * calls fetchAd and registers a connectivity receiver bound to this manager. fetchAd's callback
 * either stores a loaded ad and sets isAdAvailable, or clears it on failure, may show an
 * interstitial in place of a pending splash ad, and schedules another fetch. showAdIfAvailable is
 * reached from onStart when the process comes to the foreground, or straight from onAdLoaded while
 * Myapplication.isSplashPending is set.
 */
package com.ixrilin.casttotvs.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixrilin.casttotvs.AdConfig;
import com.ixrilin.casttotvs.AdFlags;
import com.ixrilin.casttotvs.AdLoadRunnable;
import com.ixrilin.casttotvs.AdRequest;
import com.ixrilin.casttotvs.AdRequestTask;
import com.ixrilin.casttotvs.AdmobLoadError;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.AppOpenAd;
import com.ixrilin.casttotvs.AppOpenCallback;
import com.ixrilin.casttotvs.BackgroundExecutors;
import com.ixrilin.casttotvs.ConfigKey;
import com.ixrilin.casttotvs.ConnectivityListener;
import com.ixrilin.casttotvs.ConnectivityReceiver;
import com.ixrilin.casttotvs.MobileAdsInternal;
import com.ixrilin.casttotvs.Preconditions;
import com.ixrilin.casttotvs.Splash_Activity;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    public static boolean isAdDisplayed;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application application;
    public final String adUnitId;
    /**
     * True after onAdLoaded and false after onAdFailedToLoad. onStart and showAdIfAvailable both
     * require it, and because it is set together with appOpenAd it also keeps a null ad from being
     * shown.
     */
    public Boolean isAdAvailable = Boolean.valueOf(false);
    /**
     * Static, so it is shared by every manager; while it is true, showAdIfAvailable only logs.
     */
    public static boolean isAdShowing;
    /**
     * Latest ad handed to onAdLoaded; it stays null until the first successful load.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Built once with this manager and attached to the ad right before each show.
     */
    public AppOpenCallback fullScreenCallback;
    /**
     * Static so callbacks without a manager reference can read it. It is set on create, start and
     * resume, and cleared only when that same activity is destroyed.
     */
    public static Activity currentActivity;

    /**
     * Both registrations come before the preference checks, so activity tracking and onStart run
     * even when ads are switched off; only the first fetch and the connectivity receiver depend on
     * the flags.
     */
    public AppOpenManager(Myapplication myApplication, String adUnitId) {
        this.application = myApplication;
        this.adUnitId = adUnitId;
        this.fullScreenCallback = new AppOpenCallback(this);
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.e(LOG_TAG, "AppOpenManager");
        SharedPreferences sharedPreferences = myApplication.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // A missing key falls back to the default and counts as off; only the exact string "1"
        // turns a flag on. With "isOpenOn" on but "isAdsOn" off, the constructor returns before
        // fetching.
        if (sharedPreferences.getString("isOpenOn", "").equals("1")) {
            SharedPreferences sharedPreferences2 = myApplication.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            sharedPreferences2.edit();
            if (!sharedPreferences2.getString("isAdsOn", "").equals("1")) {
                return;
            }
            fetchAd();
            // The receiver is registered once per manager and only on this path, through
            // Myapplication.instance rather than the passed application.
            Myapplication.instance.registerReceiver(new ConnectivityReceiver(new ConnectivityListener(this)), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    /**
     * Does nothing while offline, and an exception from the network lookup counts as offline, so
     * no retry is scheduled in that case. When online, it builds a fresh load callback and then
     * requests an ad only if Splash_Activity.appOpenImpression is not zero, decrementing it first.
     * With the counter at 2, two fetches request ads and leave it at 0, and every later fetch,
     * including retries, stops there.
     */
    public final void fetchAd() {
        Log.e(LOG_TAG, "fetchAd1");
        boolean isConnected = false;
        try {
            // getActiveNetworkInfo returns null when no network is active, which the null check
            // treats as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
        }
        if (isConnected) {
            // Replaced on every fetch, so the field refers to the callback of the latest request.
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(@NonNull final AdmobLoadError loadError) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("onAdFailedToLoad ");
                    sb.append(loadError.message);
                    Log.e(AppOpenManager.LOG_TAG, sb.toString());
                    AppOpenManager.this.isAdAvailable = Boolean.valueOf(false);
                    // The fallback runs once per pending splash: the flag is cleared before any
                    // interstitial is shown, so a later failure goes straight to the retry.
                    if (Myapplication.isSplashPending) {
                        Myapplication.isSplashPending = Boolean.valueOf(false);
                        Context context = Myapplication.instance;
                        SharedPreferences sharedPreferences = null;
                        if (context != null) {
                            sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                            sharedPreferences.edit();
                        }
                        // With "1", the splash interstitial is shown over the current activity, if
                        // one is left, and the cached interstitial follows on dismiss. Otherwise
                        // the cached interstitial is shown directly, if one exists.
                        if (sharedPreferences.getString("isSplashOpenAdFailedInterestialShow", "").equals("1")) {
                            AdsInterstitialManager adsInterstitialManager = new AdsInterstitialManager();
                            Activity activity = AppOpenManager.currentActivity;
                            DismissCallback dismissCallback = new DismissCallback();
                            SharedPreferences activityPreferences = null;
                            if (activity != null) {
                                activityPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                activityPreferences.edit();
                                adsInterstitialManager.showSplashInterstitial(activity, dismissCallback, activityPreferences.getString("isSplashAdsDialogOn", "").equals("1"));
                            }
                        } else if (Myapplication.interstitialAd != null) {
                            Myapplication.interstitialAd.show();
                        }
                    }
                    // The retry is posted 3000 ms later on this thread's looper and re-enters
                    // fetchAd, which checks the network and the impression counter again; an error
                    // with code 1 schedules nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadError.code != 1) {
                                AppOpenManager.this.fetchAd();
                            }
                        }
                    }, 3000);
                }

                @Override
                public final void onAdLoaded(Object obj) {
                    // The callback receives a plain Object, so the ad is cast here before being
                    // stored.
                    AppOpenAd loadedAd = (AppOpenAd) obj;
                    AppOpenManager.this.isAdAvailable = Boolean.valueOf(true);
                    AppOpenManager.this.appOpenAd = loadedAd;
                    Log.d(AppOpenManager.LOG_TAG, "Open ad Loaded1");
                    // While a splash is pending, the ad is shown as soon as it arrives instead of
                    // waiting for onStart.
                    if (Myapplication.isSplashPending) {
                        AppOpenManager.this.showAdIfAvailable();
                    }
                }
            };
            // Only request a new ad while the remaining impression counter is above zero
            if (Splash_Activity.appOpenImpression.intValue() != 0) {
                // Decremented before the request is made, so a request that later fails still uses
                // up one impression.
                Splash_Activity.appOpenImpression = Integer.valueOf(Splash_Activity.appOpenImpression.intValue() - 1);
                AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
                AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
                Preconditions.checkNotNull(application, "Context cannot be null.");
                String unitId = this.adUnitId;
                Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdConfig.initialize(application);
                // Load on a background executor when both config flags allow it
                if ((Boolean) AdFlags.appOpenBackgroundFlag.get()) {
                    ConfigKey key = AdConfig.appOpenBackgroundKey;
                    if ((Boolean) MobileAdsInternal.instance.flagReader.read(key)) {
                        // Returning here keeps the AdRequestTask below from issuing a second
                        // request for the same fetch.
                        BackgroundExecutors.sharedExecutor.execute(new AdLoadRunnable(application, unitId, adRequest, callback));
                        return;
                    }
                }
                // Used whenever either background flag is off.
                new AdRequestTask(application, unitId, adRequest.requestParams, 1, callback).load();
            }
        }
    }

    /**
     * Reached through AppOpenManager_LifecycleAdapter on the process ON_START event. It rereads
     * both flags each time, so changing them in "ads_data" takes effect on the next foreground. It
     * also skips showing when Myapplication.isAdsDisabled is true or no ad is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        SharedPreferences sharedPreferences = this.application != null ? this.application.getSharedPreferences("ads_data", Context.MODE_PRIVATE) : null;
        sharedPreferences.edit();
        if (sharedPreferences.getString("isOpenOn", "").equals("1")) {
            SharedPreferences sharedPreferences2 = this.application != null ? this.application.getSharedPreferences("ads_data", Context.MODE_PRIVATE) : null;
            sharedPreferences2.edit();
            if (sharedPreferences2.getString("isAdsOn", "").equals("1") && !Myapplication.isAdsDisabled.booleanValue() && this.isAdAvailable.booleanValue()) {
                showAdIfAvailable();
            }
        }
    }

    /**
     * Shows on currentActivity, which may be an activity that was created or started but not yet
     * resumed. When isAdShowing is set it only logs, and when no ad is available it does nothing
     * beyond the first log line.
     */
    public final void showAdIfAvailable() {
        if (!isAdShowing) {
            StringBuilder sb = new StringBuilder();
            sb.append("Inside showAdIfAvailable ");
            sb.append(this.isAdAvailable.booleanValue());
            sb.append(" ");
            Log.d(LOG_TAG, sb.toString());
            if (this.isAdAvailable.booleanValue()) {
                Log.d(LOG_TAG, "Open ad Showed1");
                this.appOpenAd.setFullScreenCallback(this.fullScreenCallback);
                this.appOpenAd.show(currentActivity);
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad. Because ad not loaded or ad was not dismissed ");
        }
    }

    /**
     * Create, start and resume all overwrite the field, so it follows the newest activity at each
     * of these steps; stop and pause leave it untouched.
     */
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the current activity itself goes; an earlier one closing leaves it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
