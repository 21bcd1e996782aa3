/*
 * Reacts to what happens after an AdMob interstitial has loaded, reading each switch afresh from
 * the "ads_data" preferences, where a switch is on only when its string is exactly "1". It shares
 * static state with AdsInterstitialManager (preloaded, admobFirst, facebookInterstitial) and with
 * Splash_Activity (fbImpression, interImpression). Every path either hands control to the
 * manager's Facebook loader or ends with the progress dialog dismissed and finishAndNotify called
 * on the manager.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * Full-screen callback of the ad that AdmobLoadCallback shows. A failed show schedules an
 * optional preload, then either requests a Facebook interstitial or dismisses the progress
 * dialog and continues.
 */
public final class AdmobLoadedInterstitialCallback extends FullScreenCallback
{
    /**
     * The load callback that created this one; holder.activity supplies the preferences and the
     * Facebook ad's context, and holder.manager owns the progress dialog and finishAndNotify.
     */
    public final AdmobLoadCallback holder;

    public AdmobLoadedInterstitialCallback(AdmobLoadCallback holder)
    {
        super(0);
        this.holder = holder;
    }

    /**
     * Runs when the loaded ad cannot be displayed. The fallback below is decided at once, while
     * the preload check is only scheduled, so it may run after a Facebook load has already
     * started.
     */
    @Override
    public final void onAdFailedToShow(AdmobShowError adError)
    {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // preload check runs 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Preloads only when nothing is preloaded yet and isInterOn, isAdsOn and
                // isPreLoadInterestials all equal "1". Missing keys, or no activity, read as ""
                // and skip the preload.
                if (!AdsInterstitialManager.preloaded) {
                    // The three nested lookups read three separate keys from the same file; a key
                    // that is missing or set to anything but "1" stops the chain at that level.
                    SharedPreferences sharedPreferencesISI = null;
                    if (holder.activity != null) {
                        sharedPreferencesISI = holder.activity.getSharedPreferences(
                                "ads_data", 0);
                        sharedPreferencesISI.edit();
                    }

                    String isInterstitialIdLoad = sharedPreferencesISI == null ? "" : sharedPreferencesISI.getString("isInterOn", "");
                    if (isInterstitialIdLoad.equals("1")) {


                        SharedPreferences sharedPrefrences = null;
                        if (holder.activity != null) {
                            sharedPrefrences = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                            sharedPrefrences.edit();
                        }

                        // Not null here: isInterOn can read "1" only when holder.activity was set,
                        // so the lookup above found the file.
                        String isadsOnOn = sharedPrefrences.getString("isAdsOn", "");
                        if (isadsOnOn.equals("1"))
                        {
                            SharedPreferences sharedPreferencesGen = null;
                            if (holder.activity != null) {
                                sharedPreferencesGen = holder.activity.getSharedPreferences(
                                        "ads_data", 0);
                                sharedPreferencesGen.edit();
                            }

                            String isPreLoadInterstitialAds = sharedPreferencesGen.getString("isPreLoadInterestials", "");
                            if (isPreLoadInterstitialAds.equals("1")) {

                                // Refills the preload for a later round; the preloaded test above
                                // stops this from starting while a preloaded ad is already
                                // waiting.
                                AdsInterstitialManager.preloadInterstitial(holder.activity);
                            }
                        }
                    }
                }
            }
        },2000);

        // Unlike the lookups that sit behind a "1" check, this one leaves sharedPreferences null
        // when there is no activity, which the ternary below turns into "" and so into the final
        // else.
        SharedPreferences sharedPreferences = null;
        if (holder.activity != null) {
            sharedPreferences = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            sharedPreferences.edit();
        }

        // The Facebook path needs an activity, isAdMobFailedFbAdsOn equal to "1" and admobFirst
        // false. Every other branch dismisses the dialog, then calls finishAndNotify.
        String isFacebookAudience = sharedPreferences == null ? "" : sharedPreferences.getString("isAdMobFailedFbAdsOn", "");
        // Example: isAdMobFailedFbAdsOn "1" with admobFirst true goes to the final else, so the
        // Facebook fallback applies only when AdMob was not this round's first choice.
        if (isFacebookAudience.equals("1") && !AdsInterstitialManager.admobFirst) {

            SharedPreferences sharedPreferencesFB = null;
            if (holder.activity != null) {
                sharedPreferencesFB = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                sharedPreferencesFB.edit();
            }

            // Not null for the same reason: the outer flag could not read "1" without an activity.
            String isadFbInterestial = sharedPreferencesFB.getString("isFBInterestialAdsOn", "");

            // With the failover switch on but isFBInterestialAdsOn not "1", there is no Facebook
            // ad to try, so the flow continues exactly as if no fallback were configured.
            if (isadFbInterestial.equals("1")) {

                SharedPreferences sharedPreferencesfb_inetrestail = null;
                if (holder.activity != null) {
                    sharedPreferencesfb_inetrestail = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                    sharedPreferencesfb_inetrestail.edit();
                }

                String isfb_inetrestail = sharedPreferencesfb_inetrestail.getString("isFBInterestialAdsOn", "");

                if (isfb_inetrestail.equals("1")) {


                    // A new Facebook interstitial is created and loaded only when none exists or
                    // the current one is not loaded.
                    if (AdsInterstitialManager.facebookInterstitial == null || !AdsInterstitialManager.facebookInterstitial.isAdLoaded()) {
                        // With fbImpression at zero, no Facebook ad is requested and the flow ends
                        // here without calling loadFacebookInterstitial.
                        if (Splash_Activity.fbImpression == 0) {
                            // The dialog is dismissed before finishAndNotify so it is already gone
                            // when the manager carries on; the same pair ends every branch that
                            // does not hand off to Facebook.
                            if (holder.manager.progressDialog != null) {
                                holder.manager.progressDialog.dismiss();
                            }
                            holder.manager.finishAndNotify();
                            return;
                        }
                        SharedPreferences sharedPreferences2 = null;
                        if (holder.activity != null) {
                            sharedPreferences2 = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                            sharedPreferences2.edit();
                        }
                        // The placement id for the new Facebook ad is read from fbInterestialID in
                        // the same preferences file.
                        String fbInerstitialID = sharedPreferences2.getString("fbInterestialID", "");
                        // Kept in the static field, so the manager's loadFacebookInterstitial and
                        // later rounds see this instance rather than an older one that never
                        // loaded.
                        AdsInterstitialManager.facebookInterstitial = new com.facebook.ads.InterstitialAd(holder.activity, fbInerstitialID);
                        AdsInterstitialManager.facebookInterstitial.loadAd();

                    }
                    // Reached both when a fresh ad was just requested and when one was already
                    // loaded.
                    holder.manager.loadFacebookInterstitial(holder.activity);

                } else {

                    if (holder.manager.progressDialog != null) {
                        holder.manager.progressDialog.dismiss();
                    }
                    holder.manager.finishAndNotify();
                }
            } else {
                if (holder.manager.progressDialog != null) {
                    holder.manager.progressDialog.dismiss();
                }
                holder.manager.finishAndNotify();
            }
        } else {

            if (holder.manager.progressDialog != null) {
                holder.manager.progressDialog.dismiss();
            }
            holder.manager.finishAndNotify();
        }
    }

    @Override
    public final void onAdImpression() {
        // Lowers the static interImpression counter in Splash_Activity by one.
        Splash_Activity.interImpression--;
    }

    /**
     * Showing needs no action.
     */
    @Override
    public final void onAdShowed() {
    }

    /**
     * Called after the user closes the ad. Unlike the failure path, this never tries Facebook; it
     * may start a preload and then always continues.
     */
    @Override
    public final void onAdDismissed() {
        // Uses the same three-flag preload gate as the delayed check in onAdFailedToShow. Here it
        // runs at once and skips the preloaded test.
        SharedPreferences sharedPreferencesISI = null;
        if (holder.activity != null) {
            sharedPreferencesISI = holder.activity.getSharedPreferences(
                    "ads_data", 0);
            sharedPreferencesISI.edit();
        }

        // Example: with no activity the key reads "", nothing is preloaded, and the method goes
        // straight to the dismissal below.
        String isInterstitialIdLoad = sharedPreferencesISI == null ? "" : sharedPreferencesISI.getString("isInterOn", "");
        if (isInterstitialIdLoad.equals("1")) {
            SharedPreferences sharedPreferences2 = null;
            if (holder.activity != null) {
                sharedPreferences2 = holder.activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                sharedPreferences2.edit();
            }

            // Not null here, because isInterOn could read "1" only with an activity present.
            String adsOnOff = sharedPreferences2.getString("isAdsOn", "");
            if (adsOnOff.equals("1"))
            {
                SharedPreferences sharedPreferencesGen = null;
                if (holder.activity != null) {
                    sharedPreferencesGen = holder.activity.getSharedPreferences(
                            "ads_data", 0);
                    sharedPreferencesGen.edit();
                }

                String isPreLoadInterstitialAds = sharedPreferencesGen.getString("isPreLoadInterestials", "");
                if (isPreLoadInterstitialAds.equals("1")) {
                    AdsInterstitialManager.preloadInterstitial(holder.activity);
                }
            }
        }

        // The dialog is always dismissed and finishAndNotify always called, whether or not a
        // preload was started.
        if (holder.manager.progressDialog != null) {
            holder.manager.progressDialog.dismiss();
        }
        holder.manager.finishAndNotify();
    }
}
