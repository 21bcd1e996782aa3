/*
 * Robolectric tests of the ad flow in which every ad request ends with no fill. The Before step
 * turns every ad switch in ads_data on, zeroes the interstitial and native counters and resets the
 * static turn, countdown and impression fields, so each test starts from the same shared state.
 * The tests check that gated navigation still completes, native slots end empty, the network order
 * alternates, and impression budgets drop by one per request. They also check that with ads off
 * none of this state is touched.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;


import com.ixrilin.casttotvs.activity.AllPermissionActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.SettingActivity;
import com.ixrilin.casttotvs.open.AppOpenManager;
import com.ixrilin.casttotvs.open.Myapplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Ads (issue 3): interstitial gate, native slots and the app-open ad with stand-ins answering no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Application app;
    SharedPreferences ads;
    int completions;

    @Before
    public void adsOnWithBothNetworksAndFallbacks() {
        app = RuntimeEnvironment.getApplication();
        ads = app.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = ads.edit();
        // The switches are stored as strings, and "1" turns each one on, so both networks and both
        // fallback directions are active.
        for (String k : new String[]{"isAdsOn", "isInterOn", "isFBInterestialAdsOn", "isAdMobFailedFbAdsOn",
                "isFbFailedAdmobAdsOn", "isNativeOn", "isFBNativeAdsOn", "isAdmobFailedFbAdsOnNative",
                "isFbFailedAdmobAdsOnNative", "isOpenOn", "isSplashAdmobFailedFbShow"}) e.putString(k, "1");
        // commit writes synchronously, so the values are saved before any activity is built.
        e.putString("interCount", "0").putString("nativeCount", "0").commit();
        Splash_Activity.beforeClickInter = 0;
        Splash_Activity.beforeClickNative = 0;
        Splash_Activity.interCount = 0;
        Splash_Activity.nativeCount = 0;
        // Static fields keep their values between tests in the same process, so each is reset
        // here; the impression budgets start at 100, so one request shows as 99.
        Splash_Activity.nativeImpression = 100;
        Splash_Activity.appOpenImpression = 100;
        AdsInterstitialManager.admobFirst = true;
        AdsInterstitialManager.splashFbFirst = true;
        AdsInterstitialManager.facebookInterstitial = null;
        NativeAdManager.admobTurn = true;
        NativeAdManager.facebookNativeAd = null;
        Myapplication.isSplashPending = false;
        completions = 0;
    }

    private void idle() {
        // Runs the main looper's pending tasks; the ad loads finish only during these calls, so
        // assertions made before idle see the in-progress state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info reads as offline; a CONNECTED wifi info reads as online.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void gate(SettingActivity activity) {
        // Every run of the continuation increments completions, so the count shows how many times
        // navigation went ahead.
        ActivityNavigator.showInterstitial(activity, () -> completions++);
    }

    @Test
    public void gatedBackReachesHomeAfterBothNetworksFailAndTheDialogIsGone() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Back on the settings screen goes through the interstitial gate: a progress dialog shows,
        // and no activity starts until the looper runs.
        activity.onBackPressed();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        idle(); // AdMob: no fill -> Facebook: no fill -> finishAndNotify
        assertFalse(progress.isShowing());
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the networks take turns (Facebook first now, then AdMob); each round ends exactly once
        assertFalse(AdsInterstitialManager.admobFirst);
        gate(activity);
        // The continuation waits for the load, so it has not run before idle.
        assertEquals(0, completions);
        idle();
        assertEquals(1, completions);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AdsInterstitialManager.admobFirst);
    }

    @Test
    public void beforeClickInterAndInterCountSkipAdsBeforeOneIsTried() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // beforeClickInter 2 lets two gates through without trying an ad, counting down to 0.
        Splash_Activity.beforeClickInter = 2;
        gate(activity);
        gate(activity);
        assertEquals(2, completions); // ran at once, no ad tried
        assertEquals(0, (int) Splash_Activity.beforeClickInter);
        assertNull(ShadowDialog.getLatestDialog());

        // interCount "1" spaces out the tries: Splash_Activity.interCount goes from 0 to 1 and the
        // gate is skipped, the next gate matches and tries an ad, and the counter goes back to 0.
        ads.edit().putString("interCount", "1").commit();
        gate(activity); // counter 0 -> 1, skipped
        assertEquals(3, completions);
        assertNull(ShadowDialog.getLatestDialog());
        gate(activity); // counter matches: an ad is tried
        assertEquals(3, completions);
        // Only a tried ad shows the progress dialog, and completion waits until that attempt
        // fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(4, completions);
        assertEquals(0, (int) Splash_Activity.interCount);
    }

    @Test
    public void nativeSlotStaysEmptyOnNoFillAndTheScreenWorks() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Building the screen requests its native slot; after idle the slot is still empty and
        // nativeImpression has dropped from 100 to 99, one per round rather than one per network.
        idle();
        FrameLayout slot = activity.findViewById(R.id.native_ad_PE_pkms_small);
        assertEquals(0, slot.getChildCount());
        assertEquals(99, (int) Splash_Activity.nativeImpression); // one AdMob request, then Facebook

        // beforeClickNative skips the slot while it counts down: no placeholder, no request
        Splash_Activity.beforeClickNative = 1;
        NativeAdManager.checkAndShowNativeAd(activity, slot, true, true);
        assertEquals(0, slot.getChildCount());
        assertEquals(0, (int) Splash_Activity.beforeClickNative);
        assertEquals(99, (int) Splash_Activity.nativeImpression);

        // next turn is Facebook's: its placeholder shows while loading, then AdMob is tried, then empty
        NativeAdManager.checkAndShowNativeAd(activity, slot, true, true);
        assertEquals(1, slot.getChildCount());
        idle();
        assertEquals(0, slot.getChildCount());
        assertEquals(98, (int) Splash_Activity.nativeImpression);
    }

    @Test
    public void offlineNativeSlotRetriesWhenTheNetworkComesBack() {
        // Offline before the screen is built, so no request is made and nativeImpression stays at
        // 100.
        setOnline(false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        FrameLayout slot = activity.findViewById(R.id.native_ad_PE_pkms_small);
        assertEquals(0, slot.getChildCount());
        assertEquals(100, (int) Splash_Activity.nativeImpression);

        setOnline(true);
        // Going online and sending the connectivity broadcast leads to one new request, seen as
        // 100 dropping to 99, and the slot still ends empty.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(99, (int) Splash_Activity.nativeImpression);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void appOpenNoFillOnAPendingSplashMovesItOn() {
        // Runs the no-fill path with the interstitial fallback switch off and then on; both runs
        // must reach AllPermissionActivity.
        for (String fallbackInterstitial : new String[]{"0", "1"}) {
            ads.edit().putString("isSplashOpenAdFailedInterestialShow", fallbackInterstitial).commit();
            setOnline(false); // the splash stops at its offline dialog and fetches nothing
            Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            setOnline(true);
            // what the splash does for "isSplashOpenOn" once the config is cached
            Myapplication.isSplashPending = true;
            Myapplication.interstitialAd = new InterstitialAdManager(splash);
            // showAd counts the impression at once, before any load finishes: 100 becomes 99.
            Myapplication.contextHolder.showAd("open-unit");
            assertEquals(99, (int) Splash_Activity.appOpenImpression);

            idle();
            // No fill clears the pending-splash flag, and the splash moves on to the permission
            // screen.
            assertFalse(Myapplication.isSplashPending);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(AllPermissionActivity.class.getName(), next.getComponent().getClassName());
            // Reset, so the second pass again starts at 100 and checks for 99.
            Splash_Activity.appOpenImpression = 100;
        }
    }

    @Test
    public void appOpenFollowsTheScreenInFrontAndItsNoFillNeedsNone() {
        ads.edit().putString("isSplashOpenAdFailedInterestialShow", "1").commit();
        Myapplication.contextHolder.showAd("open-unit"); // tracks the screens from here
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityController<SettingActivity> second = Robolectric.buildActivity(SettingActivity.class).setup();
        // Once the first screen is destroyed, the tracked activity is the second one, which is
        // still alive.
        first.destroy();
        assertSame(second.get(), AppOpenManager.currentActivity);

        // with no screen left, a splash open ad with no fill has nothing to show the fallback over
        second.destroy();
        Myapplication.isSplashPending = true;
        Myapplication.contextHolder.showAd("open-unit");
        // With no activity left, the no-fill path still clears the pending flag without throwing.
        idle();
        assertFalse(Myapplication.isSplashPending);
    }

    @Test
    public void withAdsOffNoAdCodeIsReached() {
        // Ads are off at the main switch: the gate still runs its continuation once, but no dialog
        // shows, the countdowns and turn fields keep their values, and the native slot stays
        // empty.
        ads.edit().putString("isAdsOn", "0").commit();
        Splash_Activity.beforeClickInter = 1;
        Splash_Activity.beforeClickNative = 1;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FrameLayout slot = activity.findViewById(R.id.native_ad_PE_pkms_small);
        gate(activity);
        assertEquals(1, completions);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, (int) Splash_Activity.beforeClickInter);
        assertEquals(1, (int) Splash_Activity.beforeClickNative);
        assertEquals(0, slot.getChildCount());
        // assertSame with true autoboxes both sides to Boolean.TRUE, so these lines check that the
        // value is true.
        assertSame(true, AdsInterstitialManager.admobFirst);
        assertSame(true, NativeAdManager.admobTurn);
    }
}
