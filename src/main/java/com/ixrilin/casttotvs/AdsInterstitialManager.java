/*
 * Decides on each call whether an interstitial appears, using string flags equal to "1" in the ads
 * preferences and counters kept as static fields of Splash_Activity. showInterstitial applies the
 * ads flag, a skip counter, connectivity and a frequency count, then alternates between Admob and
 * Facebook through the static admobFirst toggle and reuses a preloaded Admob ad when one exists.
 * showSplashInterstitial chains showAdmobThenFacebook and showFacebookThenAdmob, each able to fall
 * back to the other once. Static fields are shared by all instances and by the callback classes,
 * while finished, progressDialog and callback belong to one instance; a path that shows no ad ends
 * in finishAndNotify.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixrilin.casttotvs.open.Myapplication;

/**
 * Shows Admob and Facebook interstitial ads according to the flags stored in the "ads_data" preferences.
 */
public final class AdsInterstitialManager {

    /**
     * Set together with preloaded by the preload and load callbacks, and cleared once the ad is
     * shown or fails to show.
     */
    public static AdmobInterstitialAd preloadedAd = null;
    public static InterstitialAd facebookInterstitial;
    /**
     * Network that showInterstitial tries first; each call that passes the frequency count flips
     * it, so the networks alternate unless a preference forces the order.
     */
    public static Boolean admobFirst = true;
    public static Boolean preloaded = false;

    /**
     * True tries Admob first on the splash; set false when isSplashFbFirst is "1", and nothing
     * here sets it back to true.
     */
    public static Boolean splashFbFirst = true;
    /**
     * Guards finishAndNotify, so an instance notifies its callback only once, however many paths
     * end.
     */
    public Boolean finished = false;
    /**
     * Set only by showProgress and stays null when progress is not requested, hence the null check
     * before each dismiss.
     */
    public Dialog progressDialog;
    public InterstitialCallback callback;
    public interface InterstitialCallback {
        void onComplete();
    }

    // Returns the "ads_data" preferences, or null without a context.
    static SharedPreferences getAdsDataPrefs(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            preferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            preferences.edit();
        }
        return preferences;
    }

    /**
     * Returns without loading when interstitials or ads are off or interImpression is 0;
     * AdmobPreloadCallback fills the static slot on success.
     */
    public static void preloadInterstitial(Activity activity) {
        if (!getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) return;
        if (!getAdsDataPrefs(activity).getString("isAdsOn", "").equals("1")) return;
        if (Splash_Activity.interImpression == 0) return;

        final String ID = getAdsDataPrefs(activity).getString("interstialId", "");
        AdmobRequest.Builder request = new AdmobRequest.Builder();
        AdmobInterstitialAd.load(activity, ID, new AdmobRequest(request), new AdmobPreloadCallback(activity));
    }
    /**
     * AdmobLoadCallback shows the loaded ad if this instance has not finished yet, and parks it as
     * preloaded otherwise.
     */
    public final void loadAdmobInterstitial(Activity activity) {
        final String ID = getAdsDataPrefs(activity).getString("interstialId", "");
        AdmobRequest.Builder request = new AdmobRequest.Builder();
        AdmobInterstitialAd.load(activity, ID, new AdmobRequest(request), new AdmobLoadCallback(this, activity));
    }
    /**
     * With isShow false, progressDialog keeps its previous value, which may be null.
     */
    public final void showProgress(Activity activity, Boolean isShow) {
        if (!isShow) return;
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        LottieAnimationView animationView = progressDialog.findViewById(R.id.animationView);
        animationView.playAnimation();
        progressDialog.show();
    }

    /**
     * Gates run in order: ads flag, skip counter, connectivity, frequency count; only then is a
     * network picked and an ad loaded or shown.
     */
    public final void showInterstitial(Activity activity, InterstitialCallback interstitialCallback, Boolean isShowProgress) {
        callback = interstitialCallback;
        if (!getAdsDataPrefs(activity).getString("isAdsOn", "").equals("1")) { finishAndNotify(); return; }

        // Skips that many calls before any ad: with 2, the first two calls decrement it to 0 and
        // finish, and the third goes on.
        if (Splash_Activity.beforeClickInter != 0) {
            Splash_Activity.beforeClickInter = Splash_Activity.beforeClickInter - 1;
            finishAndNotify();
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        Boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) { finishAndNotify(); return; }

        // If interCount is missing or not a number, i stays 0 and every call that passes the gates
        // goes on to show.
        int i = 0;
        try {
            i = Integer.parseInt(getAdsDataPrefs(activity).getString("interCount", ""));
        } catch (Exception ignored) {
        }

        // With interCount "2": counter 0 finishes and becomes 1, 1 finishes and becomes 2, 2
        // matches and resets to 0, so one call in three shows.
        if (i != Splash_Activity.interCount) {
            if (progressDialog != null) progressDialog.dismiss();
            finishAndNotify();
            Splash_Activity.interCount = Splash_Activity.interCount + 1;
            return;
        }
        Splash_Activity.interCount = 0;

        // isFbIntrestialFirst is checked second, so it wins when both flags are "1"; with neither,
        // the alternating value is kept.
        admobFirst = getAdsDataPrefs(activity).getString("isAdmobIntrestialFirst", "").equals("1") ? true : admobFirst;
        admobFirst = getAdsDataPrefs(activity).getString("isFbIntrestialFirst", "").equals("1") ? false : admobFirst;

        if (admobFirst) {
            // Flipped before loading, so the next call starts with the other network even if this
            // one fails.
            admobFirst = false;

            if (getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
                showProgress(activity, isShowProgress);
                // A preloaded ad is shown at once; otherwise a fresh load starts only while Admob
                // impressions remain, else the dialog closes and the call finishes below.
                if (preloaded) { showAdmobInterstitial(activity); return; }
                else if (Splash_Activity.interImpression != 0) { loadAdmobInterstitial(activity); return; }
                else { if (progressDialog != null) progressDialog.dismiss(); }

            } else if (getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")) {
                showProgress(activity, isShowProgress);
                // Reuses a loaded Facebook ad, or creates and loads a new one while fbImpression
                // is not 0; loadFacebookInterstitial then attaches the listener.
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    if (Splash_Activity.fbImpression != 0) {
                        facebookInterstitial = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
                        facebookInterstitial.loadAd();
                        loadFacebookInterstitial(activity);
                        return;
                    } else { if (progressDialog != null) progressDialog.dismiss(); }
                } else { loadFacebookInterstitial(activity); return; }
            } else { if (progressDialog != null) progressDialog.dismiss(); }

        } else {
            // Facebook-first branch, the same steps in reverse order.
            admobFirst = true;

            if (getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")) {
                showProgress(activity, isShowProgress);
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    if (Splash_Activity.fbImpression != 0) {
                        facebookInterstitial = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
                        facebookInterstitial.loadAd();
                        loadFacebookInterstitial(activity);
                        return;
                    } else { if (progressDialog != null) progressDialog.dismiss(); }
                } else { loadFacebookInterstitial(activity); return; }

            } else if (getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
                showProgress(activity, isShowProgress);
                if (preloaded) { showAdmobInterstitial(activity); return; }
                else if (Splash_Activity.interImpression != 0) { loadAdmobInterstitial(activity); return; }
                else { if (progressDialog != null) progressDialog.dismiss(); }
            } else { if (progressDialog != null) progressDialog.dismiss(); }
        }

        // Reached only when no ad was requested or shown, so the caller is notified here.
        finishAndNotify();
    }
    /**
     * Splash path with no preload or counters; after a load failure it moves to Facebook only
     * while splashFbFirst is true, and the Facebook method moves back only while it is false, so
     * at most one hop happens.
     */
    public final void showAdmobThenFacebook(Activity activity, Boolean isShowProgress) {
        if (getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
            showProgress(activity, isShowProgress);
            final String ID = getAdsDataPrefs(activity).getString("interstialId", "");
            AdmobRequest.Builder request = new AdmobRequest.Builder();
            AdmobInterstitialAd.load(activity, ID, new AdmobRequest(request), new InterstitialLoadCallback() {
                @Override
                public void onAdLoaded(Object obj) {
                    final AdmobInterstitialAd ad = (AdmobInterstitialAd) obj;
                    Myapplication.isAdsDisabled = true;
                    ad.show(activity);
                    ad.setFullScreenCallback(new SplashInterstitialCallback(AdsInterstitialManager.this));
                }

                @Override
                public void onAdFailedToLoad(AdmobLoadError loadAdError) {
                    if (splashFbFirst && getAdsDataPrefs(activity).getString("isSplashAdmobFailedFbShow", "").equals("1")
                            && getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")) {
                        showFacebookThenAdmob(activity, isShowProgress);
                    } else {
                        if (progressDialog != null) progressDialog.dismiss();
                        finishAndNotify();
                    }
                }
            });
        } else if (getAdsDataPrefs(activity).getString("isSplashAdmobFailedFbShow", "").equals("1")
                && getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")) {
            // With Admob interstitials off, Facebook is tried without checking splashFbFirst.
            showFacebookThenAdmob(activity, isShowProgress);
        } else {
            if (progressDialog != null) progressDialog.dismiss();
            finishAndNotify();
        }
    }
    /**
     * The ad shows itself from onAdLoaded; dismissal, or an error with no Admob fallback, finishes
     * the manager.
     */
    public final void showFacebookThenAdmob(Activity activity, Boolean isShowProgress) {
        if (getAdsDataPrefs(activity).getString("isFBInterestialAdsOn", "").equals("1")) {
            showProgress(activity, isShowProgress);
            InterstitialAd interstitialAd = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
            interstitialAd.loadAd();
            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {}
                public void onInterstitialDismissed(Ad ad) {
                    if (progressDialog != null) progressDialog.dismiss();
                    finishAndNotify();
                }
                public void onError(Ad ad, AdError adError) {
                    if (!splashFbFirst && getAdsDataPrefs(activity).getString("isSplashFbFailedAdmobShow", "").equals("1")
                            && getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
                        showAdmobThenFacebook(activity, isShowProgress);
                    } else {
                        if (progressDialog != null) progressDialog.dismiss();
                        finishAndNotify();
                    }
                }
                public void onAdLoaded(Ad ad) {
                    Log.e("hellofbtesting", "onAdLoaded");
                    if (interstitialAd.isAdLoaded()) interstitialAd.show();
                }
                public void onAdClicked(Ad ad) {}
                public void onLoggingImpression(Ad ad) {
                    Log.e("hellofbtesting", "onLoggingImpression");
                }
            }).build();
        } else if (!splashFbFirst && getAdsDataPrefs(activity).getString("isSplashFbFailedAdmobShow", "").equals("1")
                && getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
            showAdmobThenFacebook(activity, isShowProgress);
        } else {
            if (progressDialog != null) progressDialog.dismiss();
            finishAndNotify();
        }
    }
    /**
     * isSplashFbFirst "1" sets splashFbFirst false, which makes Facebook the first splash network.
     */
    public final void showSplashInterstitial(Activity activity, InterstitialCallback interstitialCallback, Boolean isShowProgress) {
        callback = interstitialCallback;
        if (getAdsDataPrefs(activity).getString("isSplashFbFirst", "").equals("1")) splashFbFirst = false;
        if (getAdsDataPrefs(activity).getString("isAdsOn", "").equals("1"))
            if (splashFbFirst) {
                showAdmobThenFacebook(activity, isShowProgress);
            } else {
                showFacebookThenAdmob(activity, isShowProgress);
            }
        else {
            if (progressDialog != null) progressDialog.dismiss();
            finishAndNotify();
        }
    }
    /**
     * preloadedAd must be non-null; callers check preloaded first. isAdsDisabled stays true until
     * finishAndNotify resets it.
     */
    public final void showAdmobInterstitial(Activity activity) {
        preloadedAd.setFullScreenCallback(new AdmobInterstitialCallback(this, activity));
        Myapplication.isAdsDisabled = true;
        preloadedAd.show(activity);
    }
    /**
     * facebookInterstitial must be non-null here; every caller creates it or checks that it is
     * loaded first.
     */
    public final void loadFacebookInterstitial(Activity activity) {
        facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) { }
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog != null) progressDialog.dismiss();
                finishAndNotify();
                // While Facebook impressions remain, a new ad object is reloaded after
                // fbInterestialsLoadtime milliseconds, or 1000 ms if that value is missing or not
                // a number.
                if (Splash_Activity.fbImpression != 0) {
                    facebookInterstitial.destroy();
                    facebookInterstitial = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
                    Handler handler = new Handler();
                    Runnable r = new FbReloadOnDismiss();
                    try {
                        handler.postDelayed(r, Integer.parseInt(getAdsDataPrefs(activity).getString("fbInterestialsLoadtime", "")));
                    }catch (Exception e){
                        handler.postDelayed(r, 1000);
                    }
                }
            }
            public void onError(Ad ad, AdError adError) {
                // Falls back to Admob only when the preference allows it and admobFirst is true,
                // which showInterstitial sets when it picked Facebook first.
                if (getAdsDataPrefs(activity).getString("isFbFailedAdmobAdsOn", "").equals("1") && admobFirst) {
                    if (getAdsDataPrefs(activity).getString("isInterOn", "").equals("1")) {
                        if (preloaded) {
                            showAdmobInterstitial(activity);
                        } else if (Splash_Activity.interImpression != 0) {
                            loadAdmobInterstitial(activity);
                        } else {
                            if (progressDialog != null) progressDialog.dismiss();
                            finishAndNotify();
                        }
                    } else {
                        if (progressDialog != null) progressDialog.dismiss();
                        finishAndNotify();
                    }
                } else {
                    if (progressDialog != null) progressDialog.dismiss();
                    finishAndNotify();
                }
                // Same delayed reload as after a dismissal, done after the manager has been
                // finished or handed to Admob.
                if (Splash_Activity.fbImpression != 0) {
                    facebookInterstitial.destroy();
                    facebookInterstitial = new InterstitialAd(activity, getAdsDataPrefs(activity).getString("fbInterestialID", ""));
                    Handler handler = new Handler();
                    Runnable r = new FbReloadOnError();
                    try {
                        handler.postDelayed(r, Integer.parseInt(getAdsDataPrefs(activity).getString("fbInterestialsLoadtime", "")));
                    }catch (Exception e){
                        handler.postDelayed(r, 1000);
                    }
                }
            }
            public void onAdLoaded(Ad ad) {
                Log.e("hellofbtesting", "onAdLoaded");
            }
            public void onAdClicked(Ad ad) {}
            public void onLoggingImpression(Ad ad) {
                Log.e("hellofbtesting", "onLoggingImpression");
                // Each logged impression uses up one remaining Facebook impression; at 0, no new
                // Facebook ads are created.
                Splash_Activity.fbImpression = Splash_Activity.fbImpression - 1;
            }
        }).build();
        // An ad that is still loading is not shown here, and this listener's onAdLoaded only logs.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) facebookInterstitial.show();
    }

    /**
     * callback must have been set by showInterstitial or showSplashInterstitial before this runs;
     * it also turns isAdsDisabled back off.
     */
    public final void finishAndNotify() {
        if (!finished) {
            Myapplication.isAdsDisabled = false;
            finished = true;
            callback.onComplete();
        }
    }

}
