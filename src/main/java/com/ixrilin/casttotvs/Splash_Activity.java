/*
 * Runs the launch screen. It stores several string resources in the "ads_data" preferences, checks
 * connectivity and, when online, builds a Retrofit client whose base URL is the concatenation of
 * stored preference values, then fetches an ad configuration. The reply's fields are cached in the
 * same preferences, and the numeric ones are parsed into public static counters that other classes
 * read. From the cached flags the callback preloads ads and then either hands off to a splash ad
 * path or starts the main, language or permission screen, using hasStoragePermission and the
 * languageSet flag read in onCreate. Offline, only a dialog is shown and no config is fetched.
 */
package com.ixrilin.casttotvs;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixrilin.casttotvs.activity.AllPermissionActivity;
import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.adutills.Response;
import com.ixrilin.casttotvs.open.AppOpenManager;
import com.ixrilin.casttotvs.open.ContextHolder;
import com.ixrilin.casttotvs.open.Myapplication;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash_Activity extends BaseActivity {

    /**
     * Set in onCreate from the "LanguageSet" preferences before fetchAdConfig runs. The routing in
     * onResponse reads it to pick MainActivity2 when true or LanguageActivity when false.
     */
    public boolean languageSet = false;
    /**
     * Registered in onCreate and unregistered in onDestroy. The pair must stay balanced, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public ConnectivityReceiver receiver;
    /**
     * App-wide ad counters filled from the cached config in onResponse. The before-click values
     * and counts start at 0 and the impression limits at 100. A value that fails to parse leaves
     * its field at whatever it held before.
     */
    public static Integer beforeClickInter = 0;
    public static Integer beforeClickNative = 0;
    public static Integer interCount = 0;
    public static Integer nativeCount = 0;
    public static Integer nativeImpression = 100;
    public static Integer interImpression = 100;
    public static Integer appOpenImpression = 100;
    /**
     * Parsed last in onResponse's try block, so any earlier parse failure leaves it unchanged too.
     */
    public static Integer fbImpression = 100;

    /**
     * Builds the Retrofit client and enqueues the config request; the method returns at once and
     * all routing happens in the callback. It must run after onCreate's preference writes, because
     * the base URL is made from values those writes store.
     */
    public final void fetchAdConfig() {
        // commit is synchronous, so the am_ad_click1 read further down already sees this resource
        // value.
        getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("am_ad_click1", getResources().getString(R.string.a)).commit();
        Retrofit.Builder builder = new Retrofit.Builder();
        SharedPreferences s = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s.edit();
        // Each read defaults to "" when its key is absent, so an absent key adds nothing to the
        // URL. The order of these reads fixes the order of the pieces in the concatenation below.
        String s1 = s.getString("realseMode", "");
        SharedPreferences s2 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s2.edit();
        String s3 = s2.getString("fb_app_id1", "");
        SharedPreferences s4 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s4.edit();
        String s5 = s4.getString("fb_banner_id1", "");
        SharedPreferences s6 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s6.edit();
        String s7 = s6.getString("fb_native_banner_id1", "");
        SharedPreferences s8 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s8.edit();
        String s9 = s8.getString("fb_native_id1", "");
        SharedPreferences s10 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s10.edit();
        String s11 = s10.getString("fb_native_banner_id1", "");
        SharedPreferences s12 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s12.edit();
        String s13 = s12.getString("am_ad_click1", "");
        SharedPreferences s14 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s14.edit();
        String s15 = s14.getString("am_interstitial_id1", "");
        SharedPreferences s16 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s16.edit();
        String s17 = s16.getString("am_banner_id1", "");
        SharedPreferences s18 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s18.edit();
        String s19 = s18.getString("debugMode", "");
        SharedPreferences s21 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s21.edit();
        String s22 = s21.getString("am_banner_id1", "");
        SharedPreferences s24 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s24.edit();
        String s25 = s24.getString("am_revered_video1", "");
        SharedPreferences s30 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s30.edit();
        String s31 = s30.getString("am_app_id1", "");
        SharedPreferences s33 = this.getSharedPreferences("ads_data", MODE_PRIVATE);
        s33.edit();
        // The base URL is the plain concatenation of the fourteen values in read order. Retrofit's
        // baseUrl throws IllegalArgumentException if the joined string is not a valid HTTP URL or
        // if its path does not end in a slash.
        builder.baseUrl(s1 + s3 + s5 + s7 + s9 + s11 + s13 + s15 + s17 + s19 + s22 + s25 + s31 + s33.getString("fb_interstitial_id1", ""));
        HttpLoggingInterceptor.Logger loggingInterceptor = HttpLoggingInterceptor.Logger.DEFAULT;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(loggingInterceptor);
        // The main-thread executor makes onResponse and onFailure run on the UI thread, so they
        // can start activities and create ad objects directly.
        builder.client(new OkHttpClient.Builder().addInterceptor(interceptor).build()).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(ContextCompat.getMainExecutor(this));

        // The request is enqueued asynchronously, and the splash layout stays on screen until the
        // callback routes away.
        builder.build().create(ApiService.class).getAdConfig().enqueue(new Callback<Response>() {
            @Override
            public final void onResponse(Call<Response> apiCall, retrofit2.Response<Response> apiResponse) {
                // The editor is fetched before the body check, but it is only used and committed
                // when a body arrived.
                SharedPreferences.Editor editor = Splash_Activity.this != null ? Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).edit() : null;
                // A null body, as from a non-2xx reply or from onFailure, skips the writes, so the
                // routing below uses whatever an earlier launch cached.
                if (apiResponse.body() != null) {
                    Response adConfig = apiResponse.body();
                    // Each config field is copied under its own key as a String. The flags are
                    // later compared to "1" and "0" as text, not parsed.
                    editor.putString("isAdsOn", adConfig.getIsAdsOn());
                    editor.putString("isSplashInterOn", adConfig.getIsSplashInterOn());
                    editor.putString("isSplashOpenOn", adConfig.getIsSplashOpenOn());
                    editor.putString("bannerId", adConfig.getBannerId());
                    editor.putString("nativeId", adConfig.getNativeId());
                    editor.putString("interstialId", adConfig.getInterstialId());
                    editor.putString("appopenId", adConfig.getAppopenId());
                    editor.putString("isBothAdidUse", adConfig.getIsBothAdidUse());
                    editor.putString("secBannerId", adConfig.getSecBannerId());
                    editor.putString("secNativeId", adConfig.getSecNativeId());
                    editor.putString("secInterstialId", adConfig.getSecInterstialId());
                    editor.putString("secAppopenId", adConfig.getSecAppopenId());
                    editor.putString("addButtonColor", adConfig.getAddButtonColor());
                    editor.putString("beforeClickInter", adConfig.getBeforeClickInter());
                    editor.putString("beforeClickNative", adConfig.getBeforeClickNative());
                    editor.putString("nativeCount", adConfig.getNativeCount());
                    editor.putString("interCount", adConfig.getInterCount());
                    editor.putString("appOpenCount", adConfig.getAppOpenCount());
                    editor.putString("nativeImpression", adConfig.getNativeImpression());
                    editor.putString("interImpression", adConfig.getInterImpression());
                    editor.putString("appOpenImpression", adConfig.getAppOpenImpression());
                    editor.putString("isBannerOn", adConfig.getIsBannerOn());
                    editor.putString("isNativeOn", adConfig.getIsNativeOn());
                    editor.putString("isInterOn", adConfig.getIsInterOn());
                    editor.putString("isOpenOn", adConfig.getIsOpenOn());
                    editor.putString("isMobileBackOn", adConfig.getIsMobileBackOn());
                    editor.putString("isToolBackOn", adConfig.getIsToolBackOn());
                    editor.putString("isexitNative", adConfig.getIsexitNative());
                    editor.putString("isOpenAdFailedShow", adConfig.getIsOpenAdFailedShow());
                    editor.putString("fbInterestialID", adConfig.getFbInterestialID());
                    editor.putString("fbNativeID", adConfig.getFbNativeID());
                    editor.putString("fbNativeBannerID", adConfig.getFbNativeBannerID());
                    editor.putString("isFBInterestialAdsOn", adConfig.getIsFBInterestialAdsOn());
                    editor.putString("isFBNativeAdsOn", adConfig.getIsFBNativeAdsOn());
                    editor.putString("isFBNativeFirst", adConfig.getIsFBNativeFirst());
                    editor.putString("isAdmobNativeFirst", adConfig.getIsAdmobNativeFirst());
                    editor.putString("isFbIntrestialFirst", adConfig.getIsFbIntrestialFirst());
                    editor.putString("isAdmobIntrestialFirst", adConfig.getIsAdmobIntrestialFirst());
                    editor.putString("isAdMobFailedFbAdsOn", adConfig.getIsAdMobFailedFbAdsOn());
                    editor.putString("fbInterestialsLoadtime", adConfig.getFbInterestialsLoadtime());
                    editor.putString("fbImpression", adConfig.getFbImpression());
                    editor.putString("isFbFailedAdmobAdsOn", adConfig.getIsFbFailedAdmobAdsOn());
                    editor.putString("isSplashAdsDialogOn", adConfig.getIsSplashAdsDialogOn());
                    editor.putString("isSplashFbFirst", adConfig.getIsSplashFbFirst());
                    editor.putString("isSplashAdmobFailedFbShow", adConfig.getIsSplashAdmobFailedFbShow());
                    editor.putString("isSplashFbFailedAdmobShow", adConfig.getIsSplashFbFailedAdmobShow());
                    editor.putString("isSplashOpenAdFailedInterestialShow", adConfig.getIsSplashOpenAdFailedInterestialShow());
                    editor.putString("isFbFailedAdmobAdsOnNative", adConfig.getIsFbFailedAdmobAdsOnNative());
                    editor.putString("isAdmobFailedFbAdsOnNative", adConfig.getIsAdmobFailedFbAdsOnNative());
                    editor.putString("isPreLoadInterestials", adConfig.getIsPreLoadInterestials());
                    editor.putString("isPreLoadNative", adConfig.getIsPreLoadNative());
                    editor.putString("isStartScreenOn", adConfig.getIsPreLoadFbNative());
                    editor.putString("isPreLoadFbInteretial", adConfig.getIsPreLoadFbInteretial());
                    // commit writes synchronously, so the reads that follow in this callback see
                    // the new values.
                    editor.commit();
                }
                try {

                    // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                    // value, and the empty catch swallows it, so parsing stops at the first bad
                    // key. Example: with beforeClickInter "3" and beforeClickNative "",
                    // beforeClickInter becomes 3 and every later field keeps its prior value, such
                    // as interImpression at 100.
                    beforeClickInter = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("beforeClickInter", ""));
                    beforeClickNative = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("beforeClickNative", ""));
                    interCount = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("interCount", ""));
                    nativeCount = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("nativeCount", ""));
                    // The parsed appOpenCount is discarded, but a bad value here still aborts the
                    // assignments after it.
                    Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("appOpenCount", ""));
                    nativeImpression = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("nativeImpression", ""));
                    interImpression = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("interImpression", ""));
                    appOpenImpression = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("appOpenImpression", ""));
                    fbImpression = Integer.valueOf(Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("fbImpression", ""));

                } catch (Exception e) {
                }
                // isSplashPending is only set to TRUE here and is never cleared in this class.
                if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isSplashOpenOn", "").equals("1")) {
                    Myapplication.isSplashPending = Boolean.TRUE;
                }
                ContextHolder contextHolder = Myapplication.contextHolder;
                String appOpenId = Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("appopenId", "");
                // Called on every response path, whatever the ad flags say. The argument is ""
                // when no appopenId is cached.
                contextHolder.showAd(appOpenId);
                // Each preload needs both its own flag and isAdsOn to equal "1".
                if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isInterOn", "").equals("1")) {
                    if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isAdsOn", "").equals("1")) {
                        AdsInterstitialManager.preloadInterstitial(Splash_Activity.this);
                    }
                }
                if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isNativeOn", "").equals("1")) {
                    if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isAdsOn", "").equals("1")) {
                        NativeAdManager.preloadAdmobAd(Splash_Activity.this);
                        // The primary and secondary native ads are preloaded together under the
                        // same pair of flags.
                        NativeAdManager.preloadAdmobSecondaryAd(Splash_Activity.this);
                    }
                }
                // The new Facebook interstitial is stored in
                // AdsInterstitialManager.facebookInterstitial before loadAd, so other code reaches
                // the loading ad through that static field.
                if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isFBInterestialAdsOn", "").equals("1")) {
                    if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isAdsOn", "").equals("1")) {
                        (AdsInterstitialManager.facebookInterstitial = new InterstitialAd(Splash_Activity.this, Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("fbInterestialID", ""))).loadAd();
                    }
                }
                // Routing order: an isAdsOn of "0" goes straight to a screen. Otherwise a splash
                // interstitial, then a splash open ad, takes priority, and the screen routing
                // repeats only when neither flag is "1". Example: a first launch whose request
                // failed caches nothing, so every flag is "", isAdsOn is not "0", and the chain
                // falls through to the permission check at the end.
                if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isAdsOn", "").equals("0")) {
                    // Without the media permissions the user goes to AllPermissionActivity first;
                    // with them, languageSet picks MainActivity2 or LanguageActivity.
                    if (Splash_Activity.this.hasStoragePermission()) {
                        if (Splash_Activity.this.languageSet) {
                            startActivity(new Intent(Splash_Activity.this, MainActivity2.class));
                        } else {
                            startActivity(new Intent(Splash_Activity.this, LanguageActivity.class));
                        }
                    } else {
                        startActivity(new Intent(Splash_Activity.this, AllPermissionActivity.class));
                    }
                } else if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isSplashInterOn", "").equals("1")) {
                    // Navigation is then left to the SplashAdCallback built on this activity. The
                    // last argument is whether isSplashAdsDialogOn equals "1".
                    new AdsInterstitialManager().showSplashInterstitial(Splash_Activity.this, new SplashAdCallback(Splash_Activity.this), Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isSplashAdsDialogOn", "").equals("1"));
                } else if (Splash_Activity.this.getSharedPreferences("ads_data", MODE_PRIVATE).getString("isSplashOpenOn", "").equals("1")) {
                    // This branch starts no activity itself. The InterstitialAdManager built here
                    // is stored in Myapplication.interstitialAd.
                    Myapplication.interstitialAd = new InterstitialAdManager(Splash_Activity.this);
                } else if (Splash_Activity.this.hasStoragePermission()) {
                    if (Splash_Activity.this.languageSet) {
                        startActivity(new Intent(Splash_Activity.this, MainActivity2.class));
                    } else {
                        startActivity(new Intent(Splash_Activity.this, LanguageActivity.class));
                    }
                } else {
                    startActivity(new Intent(Splash_Activity.this, AllPermissionActivity.class));
                }
            }

            @Override
            public final void onFailure(Call<Response> call, Throwable t) {
                // A request that fails (timeout, dropped connection) routes as a reply with no
                // body does: on the cached values, or the "" defaults.
                onResponse(call, retrofit2.Response.success(null));
            }
        });
    }

    /**
     * Stores resource strings in "ads_data" and sets up the window, receiver, notification channel
     * and messaging token. It then fetches the config only when a network is connected.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // These resource writes feed the base URL in fetchAdConfig, so they have to stay before
        // the fetchAdConfig call at the end of this method.
        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("debugMode", Splash_Activity.this.getResources().getString(R.string.admin)).commit();

        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("fb_app_id1", Splash_Activity.this.getResources().getString(R.string.demoapp)).commit();

        // The flags hide the navigation and status bars; the call is wrapped so a failure there
        // does not stop the launch.
        try {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        // CONNECTIVITY_ACTION broadcasts reach the receiver, but both listener callbacks supplied
        // here are empty.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new ConnectivityReceiver(new InternetStatusListener() {
            @Override
            public void onDisconnected(String msg) {

            }

            @Override
            public void onConnected(String msg) {


            }
        });
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);
        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("am_banner_id1", Splash_Activity.this.getResources().getString(R.string.dash)).commit();
// Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs only on API 26 and up, where notification channels exist. Repeating it on each
            // launch with the same id does not add a second channel.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel myChannel = new NotificationChannel("notification_1312", "notification_kb", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(myChannel);
        }

        // The token request completes asynchronously. Its result goes to an InterstitialAdManager
        // built on this activity, which serves as the OnCompleteListener.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new InterstitialAdManager(this));

        // Publishes this activity to AppOpenManager and clears Myapplication.isAdsDisabled before
        // any ad path can run.
        AppOpenManager.currentActivity = Splash_Activity.this;
        Myapplication.isAdsDisabled = Boolean.FALSE;
        // Read here, before fetchAdConfig, so the routing in onResponse sees it. It defaults to
        // false on a first launch.
        languageSet = getSharedPreferences("LanguageSet", MODE_PRIVATE).getBoolean("isLanguageSet", false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("am_interstitial_id1", Splash_Activity.this.getResources().getString(R.string.p)).commit();
        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("am_revered_video1", Splash_Activity.this.getResources().getString(R.string.amazon)).commit();
        this.getSharedPreferences("ads_data", MODE_PRIVATE).edit().putString("am_app_id1", Splash_Activity.this.getResources().getString(R.string.am_app_id)).commit();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;
        // getActiveNetworkInfo returns null when there is no active network. A thrown exception
        // also leaves networkInfo null, so both cases count as offline.
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
        }
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        // Offline, no config request is made and no screen is started from here; the dialog's
        // button listener is the only way on.
        if (isConnected) {
            fetchAdConfig();
        } else {
            Dialog d = new Dialog(this);
            d.setContentView(R.layout.debug_internet_dialog);
            // Keeps taps outside the dialog from dismissing it, so the user has to use its button.
            d.setCanceledOnTouchOutside(false);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            TextView textView = d.findViewById(R.id.bt_off);
            textView.setOnClickListener(new ActionClickListener(Splash_Activity.this, 0, d));
            d.show();


        }


    }


    @Override
    public final void onDestroy() {
        // Unregisters the receiver from onCreate before the superclass teardown, so it is not kept
        // past the activity's life.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Reports whether every permission in the set for the running API level is granted; the
     * routing in onResponse uses the result to choose AllPermissionActivity.
     */
    public final boolean hasStoragePermission() {
        // From API 33, media access is split by type, so images, video and audio are each
        // required. Example: images and video granted but audio denied returns false, and the user
        // is sent to AllPermissionActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            int readImages = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
            int readVideo = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO);
            int readAudio = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);

            return (readImages == PackageManager.PERMISSION_GRANTED && readVideo == PackageManager.PERMISSION_GRANTED && readAudio == PackageManager.PERMISSION_GRANTED);
        } else {
            // Below Android 13
            int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Below API 33, both the read and the write storage permissions must be granted.
            int read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED);

        }
    }


}
