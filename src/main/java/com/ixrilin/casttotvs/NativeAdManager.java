/*
 * Fills a FrameLayout with a native ad from either AdMob or Facebook Audience Network, choosing
 * the network per request and rendering whichever ad arrives. checkAndShowNativeAd is the entry
 * point: it gates on flags in the "ads_data" preferences and on counters held in Splash_Activity,
 * waits for connectivity when offline, then calls showNativeAd. showNativeAd puts a loading
 * shimmer into the container and uses a preloaded ad if one is held; otherwise it starts a load
 * whose listeners are given the same container and size flag. All state lives in static fields
 * (two preloaded AdMob slots, the current Facebook ad, the network turn flag and the last
 * activity), so every caller shares it. populateAdmobNativeAdView reads the static activity, so
 * checkAndShowNativeAd must have run before an AdMob ad is rendered.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * All members are static, so the fields below are process-wide and shared by every screen that
 * calls into this class.
 */
public final class NativeAdManager {
    /**
     * First slot for an AdMob ad loaded ahead of time by preloadAdmobAd. showNativeAd consumes it
     * before the secondary slot and sets it back to null, and that loader's onAdClosed also clears
     * it.
     */
    public static AdmobNativeAd preloadedAdmobAd;
    /**
     * Second slot for a ready AdMob ad; showNativeAd uses it only when preloadedAdmobAd is null.
     */
    public static AdmobNativeAd preloadedSecondaryAdmobAd;
    /**
     * Most recent AdMob ad view inflated by showAdmobNativeAd; each call replaces it.
     */
    public static NativeAdView admobAdView;
    /**
     * Loading layout most recently inflated by showNativeAd; it sits in adPla until
     * showAdmobNativeAd or showFacebookNativeAd clears adPla and adds the real ad view.
     */
    public static FrameLayout adContainer;
    /**
     * Set by checkAndShowNativeAd on every call; populateAdmobNativeAdView takes resources and
     * preferences from this field rather than from a parameter.
     */
    public static Activity activity;
    /**
     * Current Facebook ad, either still loading or loaded. loadFacebookAd shows it when isAdLoaded
     * is true, preloadFacebookAd only starts a new one while it is null, and the preload
     * listener's impression callback clears it.
     */
    public static com.facebook.ads.NativeAd facebookNativeAd;
    // When true the next ad is requested from AdMob, otherwise from Facebook.
    public static Boolean admobTurn = true;
    // Alternates between the primary and secondary AdMob loaders.
    public static Boolean loadSecondaryNext = false;
    /**
     * Shimmer from the last inflated loading layout; null until showNativeAd has inflated one,
     * which is why the disabled branches return early when it is null.
     */
    public static ShimmerFrameLayout shimmerContainer = null;

    /**
     * Shows the held Facebook ad at once if it has finished loading; otherwise creates a new ad
     * for the "fbNativeID" placement, publishes it in facebookNativeAd and starts loading it with
     * a FacebookAdListener that receives the same container and size flag. The method returns
     * before any new ad arrives.
     */
    public static void loadFacebookAd(Activity activity, FrameLayout adPla, Boolean view) {
        NativeAd nativeAd = facebookNativeAd;
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            showFacebookNativeAd(activity, adPla, view);

        } else {

            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            String nativeID = sharedPreferences.getString("fbNativeID", "");

            // The local shadows the static field of the same name; the next line publishes it so
            // later calls and preloadFacebookAd see the in-flight ad instead of starting another.
            NativeAd facebookNativeAd = new NativeAd(activity, nativeID);
            NativeAdManager.facebookNativeAd = facebookNativeAd;

            // loadAd is asynchronous, so rendering of a freshly requested ad is left to the
            // listener attached here.
            facebookNativeAd.loadAd(
                    facebookNativeAd.buildLoadAdConfig()
                            .withAdListener(new FacebookAdListener(activity, adPla, view))
                            .build());

        }
    }

    /**
     * Loads an AdMob native ad for direct display into adPla; the ad unit comes from "nativeId".
     * loadAdmobSecondaryAd does the same, with the same listeners.
     */
    public static void loadAdmobAd(Activity activity, FrameLayout adPla, Boolean view) {
        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
        }
        // Both direct loaders and both preloaders read this same "nativeId" key, so every AdMob
        // request in this class targets the same unit.
        String admobNativeID = sharedPreferences.getString("nativeId", "");

        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        } else {
            // The service provider is taken from the shared AdsRegistry instance, so that registry
            // must be set up before any AdMob load runs.
            IAdsServiceProvider adsRequestManager = AdsRegistry.instance.serviceProvider;
            AdLoaderFactory adLoaderFactory = new AdLoaderFactory(adsRequestManager, activity, admobNativeID, new AdEventListener());
            // Every loader in this class is created with false as the second argument.
            NativeAdsLoader adLoader = adLoaderFactory.createNativeLoader(activity, false);

            try {
                // The loaded callback and the ad listener both receive adPla and view, so
                // whichever fires can act on the container that showNativeAd already filled with
                // the loading layout.
                adLoader.setNativeListener(new NativeListenerWrapper(new AdmobNativeAdLoadedCallback(activity, adPla, view)));
            } catch (RemoteException ex) {
                // A RemoteException from either setter is only logged; the request still goes out,
                // just without that listener.
                AdLogger.logError("Failed to add google native ad listener", ex);
            }

            try {
                adLoader.setAdListener(new AdListenerWrapper(new AdmobNativeAdListener(activity, adPla, view)));
            } catch (RemoteException ex) {
                AdLogger.logError("Failed to set AdListener.", ex);
            }
            AdLoaderBuilder adLoaderBuilder;
            try {
                // If build fails, a builder over empty ad metadata is used instead, so loadAd
                // below is still reached rather than the method ending early.
                adLoaderBuilder = new AdLoaderBuilder(activity, adLoader.build());
            } catch (RemoteException re) {
                AdLogger.logWarning("Failed to build AdLoader.", re);
                EmptyAdMetadata emptyAdMetadata = new EmptyAdMetadata();
                adLoaderBuilder = new AdLoaderBuilder(activity, new EmptyAdMetadataWrapper(emptyAdMetadata));
            }
            // A default request with no extra targeting is sent.
            AdRequest.Builder adRequestBuilder=new AdRequest.Builder();
            AdRequest adRequest=new AdRequest(adRequestBuilder);
            adLoaderBuilder.loadAd(adRequest);
        }

    }

    /**
     * Twin of loadAdmobAd, with the same listeners.
     */
    public static void loadAdmobSecondaryAd(Activity activity, FrameLayout adPla, Boolean view) {
        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
        }
        String admobNativeID = sharedPreferences.getString("nativeId", "");

        if (activity == null) {
            throw new NullPointerException("context cannot be null");
        } else {
            // Identical setup to loadAdmobAd. Nothing here touches preloadedSecondaryAdmobAd; that
            // slot is filled only by preloadAdmobSecondaryAd.
            IAdsServiceProvider adsRequestManager = AdsRegistry.instance.serviceProvider;
            AdLoaderFactory adLoaderFactory = new AdLoaderFactory(adsRequestManager, activity, admobNativeID, new AdEventListener());
            NativeAdsLoader adLoader = adLoaderFactory.createNativeLoader(activity, false);

            try {
                // The same callback and listener types as loadAdmobAd are used, so an ad loaded
                // through this path is handled exactly like one from the primary loader.
                adLoader.setNativeListener(new NativeListenerWrapper(new AdmobNativeAdLoadedCallback(activity, adPla, view)));
            } catch (RemoteException ex) {
                AdLogger.logError("Failed to add google native ad listener", ex);
            }

            try {
                adLoader.setAdListener(new AdListenerWrapper(new AdmobNativeAdListener(activity, adPla, view)));
            } catch (RemoteException ex) {
                AdLogger.logError("Failed to set AdListener.", ex);
            }
            AdLoaderBuilder adLoaderBuilder;
            try {
                adLoaderBuilder = new AdLoaderBuilder(activity, adLoader.build());
            } catch (RemoteException re) {
                AdLogger.logWarning("Failed to build AdLoader.", re);
                EmptyAdMetadata emptyAdMetadata = new EmptyAdMetadata();
                adLoaderBuilder = new AdLoaderBuilder(activity, new EmptyAdMetadataWrapper(emptyAdMetadata));
            }
            AdRequest.Builder adRequestBuilder=new AdRequest.Builder();
            AdRequest adRequest=new AdRequest(adRequestBuilder);
            adLoaderBuilder.loadAd(adRequest);
        }

    }

    /**
     * Requests an AdMob ad into preloadedAdmobAd without showing it. It needs isNativeOn and isAdsOn to
     * be exactly "1" (a missing key reads as "" and counts as off) and a non-zero
     * nativeImpression.
     */
    public static void preloadAdmobAd(Context activity) {
        SharedPreferences sharedPreferences1 = null;
        if (activity != null) {
            sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences1.edit();
        }
        String admob = sharedPreferences1.getString("isNativeOn", "");
        if (admob.equals("1")) {
            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            String faceB = sharedPreferences.getString("isAdsOn", "");
            if (faceB.equals("1")) {
                // nativeImpression is a shared budget of AdMob requests: each preload, and each
                // fresh load in showNativeAd, spends one before requesting, and at 0 no request is
                // made. For example, with a budget of 2, one preload plus one fresh load use it up
                // and later calls request nothing. The unit is spent even if the load then fails.
                if (Splash_Activity.nativeImpression != 0) {
                    Splash_Activity.nativeImpression--;
                    SharedPreferences sharedPreferences2 = null;
                    if (activity != null) {
                        sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                    }
                    String admobNativeID = sharedPreferences2.getString("nativeId", "");

                    if (activity == null) {
                        throw new NullPointerException("context cannot be null");
                    } else {
                        IAdsServiceProvider adsRequestManager = AdsRegistry.instance.serviceProvider;
                        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(adsRequestManager, activity, admobNativeID, new AdEventListener());
                        // The loader below is built without a container: this path only stores the
                        // ad, and nothing is shown until showNativeAd picks it up.
                        NativeAdsLoader adLoader = adLoaderFactory.createNativeLoader(activity, false);

                        try {
                            adLoader.setNativeListener(new NativeListenerWrapper(new AdmobNativeAd.AdmobLoadedCallback() {
                                @Override
                                public void onLoaded(AdmobNativeAdWrapper nativeAd) {
                                    // The wrapper is stored as an AdmobNativeAd;
                                    // populateAdmobNativeAdView later casts it back to
                                    // AdmobNativeAdWrapper to read its delegate and icon.
                                    preloadedAdmobAd = nativeAd;
                                }
                            }));
                        } catch (RemoteException ex) {
                            AdLogger.logError("Failed to add google native ad listener", ex);
                        }

                        try {
                            adLoader.setAdListener(new AdListenerWrapper(new AdmobAdListener() {
                                @Override
                                public void onAdFailedToLoad(AdmobLoadError error) {


                                    // On failure the isNativeOn and isAdsOn flags are re-read, and
                                    // isPreLoadNative must also be "1" before any retry.
                                    SharedPreferences sharedPreferences1 = null;
                                    if (activity != null) {
                                        sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    }
                                    String admob = sharedPreferences1.getString("isNativeOn", "");
                                    if (admob.equals("1")) {
                                        SharedPreferences sharedPreferences = null;
                                        if (activity != null) {
                                            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                        }
                                        String faceB = sharedPreferences.getString("isAdsOn", "");
                                        if (faceB.equals("1")) {
                                            SharedPreferences sharedPreferences2 = null;
                                            if (activity != null) {
                                                sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit = sharedPreferences2.edit();
                                            }


                                            String front = sharedPreferences2.getString("isPreLoadNative", "");
                                            if (front.equals("1")) {
                                                // Which preloader retries depends on which slot
                                                // already holds an ad. If the first slot is filled,
                                                // another first-slot preload runs and replaces it on
                                                // success; otherwise, if the second slot is filled,
                                                // a second-slot preload runs; if both are empty,
                                                // nothing is retried. Each retry goes through the
                                                // nativeImpression check again, so retries stop once
                                                // the budget reaches 0.
                                                if (preloadedAdmobAd != null) {
                                                    preloadAdmobAd(activity);
                                                } else if (preloadedSecondaryAdmobAd != null) {
                                                    preloadAdmobSecondaryAd(activity);
                                                }
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Closing empties the first slot. Only when the second slot
                                    // still holds an ad, and isNativeOn, isAdsOn and
                                    // isPreLoadNative are all "1", is preloadAdmobSecondaryAd
                                    // called.
                                    preloadedAdmobAd = null;
                                    if (preloadedSecondaryAdmobAd != null) {

                                        SharedPreferences sharedPreferences1 = null;
                                        if (activity != null) {
                                            sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        }
                                        String admob = sharedPreferences1.getString("isNativeOn", "");
                                        if (admob.equals("1")) {
                                            SharedPreferences sharedPreferences = null;
                                            if (activity != null) {
                                                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                            }
                                            String faceB = sharedPreferences.getString("isAdsOn", "");
                                            if (faceB.equals("1")) {
                                                SharedPreferences sharedPreferences2 = null;
                                                if (activity != null) {
                                                    sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                                                }


                                                String front = sharedPreferences2.getString("isPreLoadNative", "");
                                                if (front.equals("1")) {
                                                    preloadAdmobSecondaryAd(activity);
                                                }

                                            }
                                        }
                                    }
                                }
                            }));
                        } catch (RemoteException ex) {
                            AdLogger.logError("Failed to set AdListener.", ex);
                        }
                        AdLoaderBuilder adLoaderBuilder;
                        try {
                            // The same build fallback as loadAdmobAd, so a build failure still
                            // sends a request through the empty-metadata builder.
                            adLoaderBuilder = new AdLoaderBuilder(activity, adLoader.build());
                        } catch (RemoteException re) {
                            AdLogger.logWarning("Failed to build AdLoader.", re);
                            EmptyAdMetadata emptyAdMetadata = new EmptyAdMetadata();
                            adLoaderBuilder = new AdLoaderBuilder(activity, new EmptyAdMetadataWrapper(emptyAdMetadata));
                        }
                        AdRequest.Builder adRequestBuilder=new AdRequest.Builder();
                        AdRequest adRequest=new AdRequest(adRequestBuilder);
                        adLoaderBuilder.loadAd(adRequest);
                    }

                }

            }
        }
    }

    /**
     * Same as preloadAdmobAd but fills preloadedSecondaryAdmobAd, so two AdMob ads can be held ready at
     * once.
     */
    public static void preloadAdmobSecondaryAd(Context activity) {
        // Same gating and budget as preloadAdmobAd: isNativeOn and isAdsOn must be "1", and one
        // unit of nativeImpression is spent per request.
        SharedPreferences sharedPreferences1 = null;
        if (activity != null) {
            sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences1.edit();
        }
        String admob = sharedPreferences1.getString("isNativeOn", "");
        if (admob.equals("1")) {
            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            String faceB = sharedPreferences.getString("isAdsOn", "");
            if (faceB.equals("1")) {
                if (Splash_Activity.nativeImpression != 0) {
                    Splash_Activity.nativeImpression--;
                    SharedPreferences sharedPreferences2 = null;
                    if (activity != null) {
                        sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                    }
                    String admobNativeID = sharedPreferences2.getString("nativeId", "");

                    if (activity == null) {
                        throw new NullPointerException("context cannot be null");
                    } else {
                        IAdsServiceProvider adsRequestManager = AdsRegistry.instance.serviceProvider;
                        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(adsRequestManager, activity, admobNativeID, new AdEventListener());
                        NativeAdsLoader adLoader = adLoaderFactory.createNativeLoader(activity, false);

                        try {
                            adLoader.setNativeListener(new NativeListenerWrapper(new AdmobNativeAd.AdmobLoadedCallback() {
                                @Override
                                public void onLoaded(AdmobNativeAdWrapper nativeAd) {
                                    // Only fills the second slot; showNativeAd reads it only when
                                    // preloadedAdmobAd is null.
                                    preloadedSecondaryAdmobAd = nativeAd;
                                }
                            }));
                        } catch (RemoteException ex) {
                            AdLogger.logError("Failed to add google native ad listener", ex);
                        }

                        try {
                            adLoader.setAdListener(new AdListenerWrapper(new AdmobAdListener() {
                                @Override
                                public void onAdFailedToLoad(AdmobLoadError error) {


                                    SharedPreferences sharedPreferences1 = null;
                                    if (activity != null) {
                                        sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    }
                                    String admob = sharedPreferences1.getString("isNativeOn", "");
                                    if (admob.equals("1")) {
                                        SharedPreferences sharedPreferences = null;
                                        if (activity != null) {
                                            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                        }
                                        String faceB = sharedPreferences.getString("isAdsOn", "");
                                        if (faceB.equals("1")) {
                                            SharedPreferences sharedPreferences2 = null;
                                            if (activity != null) {
                                                sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit = sharedPreferences2.edit();
                                            }


                                            String front = sharedPreferences2.getString("isPreLoadNative", "");
                                            if (front.equals("1")) {
                                                // The same slot-dependent retry rule as in
                                                // preloadAdmobAd, so a failed second-slot load can
                                                // trigger a first-slot preload when the first slot
                                                // is filled.
                                                if (preloadedAdmobAd != null) {
                                                    preloadAdmobAd(activity);
                                                } else if (preloadedSecondaryAdmobAd != null) {
                                                    preloadAdmobSecondaryAd(activity);
                                                }
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    // Closing empties the second slot. Only when the first slot
                                    // still holds an ad, and all three flags are "1", is
                                    // preloadAdmobSecondaryAd called to refill the slot just
                                    // cleared.
                                    preloadedSecondaryAdmobAd = null;
                                    if (preloadedAdmobAd != null) {


                                        SharedPreferences sharedPreferences1 = null;
                                        if (activity != null) {
                                            sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = sharedPreferences1.edit();
                                        }
                                        String admob = sharedPreferences1.getString("isNativeOn", "");
                                        if (admob.equals("1")) {
                                            SharedPreferences sharedPreferences = null;
                                            if (activity != null) {
                                                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                            }
                                            String faceB = sharedPreferences.getString("isAdsOn", "");
                                            if (faceB.equals("1")) {
                                                SharedPreferences sharedPreferences2 = null;
                                                if (activity != null) {
                                                    sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                                                }


                                                String front = sharedPreferences2.getString("isPreLoadNative", "");
                                                if (front.equals("1")) {
                                                    preloadAdmobSecondaryAd(activity);
                                                }

                                            }
                                        }

                                    }
                                }
                            }));
                        } catch (RemoteException ex) {
                            AdLogger.logError("Failed to set AdListener.", ex);
                        }
                        AdLoaderBuilder adLoaderBuilder;
                        try {
                            adLoaderBuilder = new AdLoaderBuilder(activity, adLoader.build());
                        } catch (RemoteException re) {
                            AdLogger.logWarning("Failed to build AdLoader.", re);
                            EmptyAdMetadata emptyAdMetadata = new EmptyAdMetadata();
                            adLoaderBuilder = new AdLoaderBuilder(activity, new EmptyAdMetadataWrapper(emptyAdMetadata));
                        }
                        AdRequest.Builder adRequestBuilder=new AdRequest.Builder();
                        AdRequest adRequest=new AdRequest(adRequestBuilder);
                        adLoaderBuilder.loadAd(adRequest);
                    }

                }

            }
        }
    }


    /**
     * Picks the network for this call by alternating admobTurn, puts a loading layout into adPla,
     * then shows a preloaded ad or starts a load.
     */
    public static void showNativeAd(Activity activity, FrameLayout adPla, Boolean view) {
        // admobTurn is flipped before the enabled check, so a turn is spent even when that network
        // is off. For example, with isNativeOn off and admobTurn true, this call only stops the
        // shimmer, and the next call goes to the Facebook branch.
        if (admobTurn) {
            admobTurn = false;
            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            String admob = sharedPreferences.getString("isNativeOn", "");
            if (admob.equals("1")) {

                // view true picks the small loading layout and false the large one; the same flag
                // later selects the small or full AdMob ad layout.
                if (view) {
                    adContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.small_native_layout, null);
                } else {
                    adContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.large_native_loading, null);
                }

                // The lookup may return null if the layout has no shimmer view, hence the check
                // before use.
                shimmerContainer = adContainer.findViewById(R.id.shimmer_view_container);
                if (shimmerContainer != null) {
                    shimmerContainer.startLayoutAnimation();
                }

                // Clearing first leaves adPla holding only the loading layout until an ad view
                // replaces it.
                adPla.removeAllViews();
                adPla.addView(adContainer);
                // A preloaded ad is preferred over a fresh load and spends no nativeImpression.
                // Each slot is nulled right after its ad is shown, so the same ad is never shown
                // twice; the first slot is tried before the second.
                if (preloadedAdmobAd != null) {
                    showAdmobNativeAd(activity, adPla, preloadedAdmobAd, view);
                    preloadedAdmobAd = null;
                    return;

                } else if (preloadedSecondaryAdmobAd != null) {
                    showAdmobNativeAd(activity, adPla, preloadedSecondaryAdmobAd, view);
                    preloadedSecondaryAdmobAd = null;
                    return;

                } else {

                    // With no preloaded ad and a budget of 0, the loading layout stays in adPla
                    // and no request is made.
                    if (Splash_Activity.nativeImpression != 0) {
                        Splash_Activity.nativeImpression--;
                        // Flipped before each fresh load, so consecutive loads alternate between
                        // loadAdmobAd and loadAdmobSecondaryAd.
                        if (loadSecondaryNext) {
                            loadSecondaryNext = false;
                            loadAdmobSecondaryAd(activity, adPla, view);
                            return;
                        } else {
                            loadSecondaryNext = true;
                            loadAdmobAd(activity, adPla, view);
                            return;
                        }


                    }
                }
            } else {
                // With AdMob native off, adPla is left untouched and only the shimmer kept from an
                // earlier call is stopped, if there is one.
                if (shimmerContainer == null) {
                    return;
                }
                shimmerContainer.stopShimmer();
            }
        } else {
            Log.e("hello12345678945661", " requeas for facebookNativeAd ");
            // Sets the turn back to AdMob for the following call.
            admobTurn = true;

            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            // The Facebook branch checks only its own flag, isFBNativeAdsOn; neither isAdsOn nor
            // nativeImpression is consulted in this branch.
            String faceB = sharedPreferences.getString("isFBNativeAdsOn", "");
            if (faceB.equals("1")) {
                // One loading layout serves both sizes; its media placeholder is hidden for the
                // small form (view true) and shown for the large.
                adContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_ads_loading, null);
                if (view) {
                    adContainer.findViewById(R.id.native_ad_media).setVisibility(View.GONE);
                } else {
                    adContainer.findViewById(R.id.native_ad_media).setVisibility(View.VISIBLE);
                }
                shimmerContainer = adContainer.findViewById(R.id.shimmer_view_container);
                if (shimmerContainer != null) {
                    shimmerContainer.startLayoutAnimation();
                }

                adPla.removeAllViews();
                adPla.addView(adContainer);

                // Shows the held Facebook ad at once if it is loaded, otherwise starts a load that
                // renders into adPla later.
                loadFacebookAd(activity, adPla, view);
            } else {
                if (shimmerContainer == null) {
                    return;
                }
                shimmerContainer.stopShimmer();
            }
        }

    }


    /**
     * Starts loading a Facebook ad into facebookNativeAd without showing it, and only when no ad
     * is held. A later loadFacebookAd shows it once isAdLoaded is true. The listener attached here
     * never renders anything.
     */
    public static void preloadFacebookAd(Activity activity) {
        if (facebookNativeAd == null) {
            SharedPreferences sharedPreferences = null;
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            String nativeID = sharedPreferences.getString("fbNativeID", "");

            NativeAd facebookNativeAd = new NativeAd(activity, nativeID);
            NativeAdManager.facebookNativeAd = facebookNativeAd;

            facebookNativeAd.loadAd(
                    facebookNativeAd.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {

                                                // When the held ad logs an impression it is dropped,
                                                // and another preload starts if isFBNativeAdsOn,
                                                // isAdsOn and isStartScreenOn are all "1". Because
                                                // the field was just nulled, the recursive call
                                                // passes its null check. This listener is attached
                                                // only to ads created in this method.
                                                @Override
                                                public void onLoggingImpression(Ad ad) {
                                                    // Native ad impression
                                                    NativeAdManager.facebookNativeAd = null;
                                                    SharedPreferences sharedPreferences1 = null;
                                                    if (activity != null) {
                                                        sharedPreferences1 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                                                    }
                                                    String admob = sharedPreferences1.getString("isFBNativeAdsOn", "");
                                                    if (admob.equals("1")) {
                                                        SharedPreferences sharedPreferences = null;
                                                        if (activity != null) {
                                                            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                                        }
                                                        String faceB = sharedPreferences.getString("isAdsOn", "");
                                                        if (faceB.equals("1")) {
                                                            SharedPreferences sharedPreferences2 = null;
                                                            if (activity != null) {
                                                                sharedPreferences2 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                                                                SharedPreferences.Editor edit = sharedPreferences2.edit();
                                                            }

                                                            String front = sharedPreferences2.getString("isStartScreenOn", "");
                                                            if (front.equals("1")) {
                                                                preloadFacebookAd(activity);
                                                            }

                                                        }
                                                    }
                                                    Log.d("TAG", "Native ad impression logged!");
                                                }

                                                @Override
                                                public void onMediaDownloaded(Ad ad) {
                                                    Log.e("TAG", "Native ad finished downloading all assets.");
                                                }

                                                // After a failed load facebookNativeAd still holds
                                                // the unloaded ad, so preloadFacebookAd starts no
                                                // new load while it stays non-null, whereas
                                                // loadFacebookAd sees isAdLoaded false and creates a
                                                // replacement.
                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // Native ad failed to load
                                                    Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Native ad is loaded and ready to be displayed
                                                    Log.d("TAG", "Native ad is loaded and ready to be displayed!");
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {
                                                    // Native ad clicked
                                                    Log.d("TAG", "Native ad clicked!");
                                                }

                                            }
                            )
                            .build());


        }
    }


    /**
     * Records the activity, applies the network-order overrides from preferences, then throttles
     * shows with two Splash_Activity counters before calling showNativeAd. The size argument, not
     * view, is what reaches showNativeAd; view is passed only to the offline retry listener.
     */
    public static void checkAndShowNativeAd(Activity activity, FrameLayout adPla, Boolean view, Boolean size) {
        // Stored before anything else because populateAdmobNativeAdView, which runs when an AdMob
        // ad is rendered, reads resources and preferences from this field.
        NativeAdManager.activity = activity;


        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
        }
        // Unless isAdsOn is "1", the call returns without changing the turn flag or either
        // counter.
        String admob = sharedPreferences.getString("isAdsOn", "");
        if (admob.equals("1")) {

            SharedPreferences sharedPreferences5 = null;
            if (activity != null) {
                sharedPreferences5 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences5.edit();
            }
            String fb_status = sharedPreferences5.getString("isFBNativeFirst", "");
            // Both flags are re-read on every call and override the alternation in showNativeAd.
            // isAdmobNativeFirst is checked second, so when both are "1" the AdMob side wins
            // (admobTurn true).
            if (fb_status.equals("1")) {
                admobTurn = false;
            }

            SharedPreferences sharedPreferences3 = null;
            if (activity != null) {
                sharedPreferences3 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences3.edit();
            }
            String front = sharedPreferences3.getString("isAdmobNativeFirst", "");
            if (front.equals("1")) {
                admobTurn = true;
            }
            // beforeClickNative counts calls to skip first: while it is non-zero, each call only
            // decrements it. For example, at 2 the first two calls do nothing and the third
            // reaches the nativeCount check.
            if (Splash_Activity.beforeClickNative == 0) {
                // limit stays 0 when nativeCount is missing or not a number, because parseInt
                // throws and the exception is swallowed; a limit of 0 shows an ad on every call
                // that gets this far.
                int limit = 0;
                try {
                    SharedPreferences sharedPreferences4 = null;
                    if (activity != null) {
                        sharedPreferences4 = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences4.edit();
                    }
                    String onshow = sharedPreferences4.getString("nativeCount", "");
                    limit = Integer.parseInt(onshow);
                } catch (Exception ex) {
                }
                // nativeCount counts skipped calls up to limit and resets to 0 on a show. Starting
                // from 0 with limit 2, the counter goes 0 to 1, then 1 to 2, and the third call
                // finds 2 equal to limit, so it shows and resets. An ad is therefore shown on
                // every third call.
                if (limit == Splash_Activity.nativeCount) {
                    // The reset happens before the connectivity check, so an offline attempt also
                    // restarts the count.
                    Splash_Activity.nativeCount = 0;

                    ConnectivityManager connectivityManager = null;
                    NetworkInfo networkInfo = null;
                    // Any failure while getting the network state leaves networkInfo null, which
                    // is treated as offline below.
                    try {
                        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (Exception ex) {
                    }

                    boolean isConnected = false;
                    isConnected = networkInfo != null && networkInfo.isConnected();
                    // When offline, a receiver for connectivity-change broadcasts is registered
                    // with a listener holding all four arguments, and the method returns without
                    // touching adPla; any later show is left to that listener.
                    if (!isConnected) {
                        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(new ConnectivityRetryListener(activity, adPla, view, size));
                        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                        activity.registerReceiver(connectivityReceiver, intentFilter);
                        return;
                    }
                    Log.e("hello12345678945661", " requeas for nativeAd ");
                    NativeAdManager.showNativeAd(activity, adPla, size);
                } else {
                    Splash_Activity.nativeCount++;
                }
            } else {
                Splash_Activity.beforeClickNative--;
            }
        }
    }

    /**
     * Binds the ad's assets to the views of an inflated AdMob layout and then attaches the ad.
     * Each asset comes from wrapper.delegate, whose getters may throw RemoteException; a failure
     * is logged and the asset is treated as absent. An absent body, call to action, rating or
     * advertiser is hidden with INVISIBLE, so its space in the layout is kept.
     */
    public static void populateAdmobNativeAdView(AdmobNativeAd nativeAd, NativeAdView adView, Boolean isSmall) {
        String advertiserText = null;
        // Tinting the call-to-action background with the addButtonColor preference is best effort:
        // an unparseable color, a null activity or a missing view throws, the exception is
        // swallowed, and the layout's own background stays.
        try {
            Drawable buttonBackground = NativeAdManager.activity.getResources().getDrawable(R.drawable.ad_view_btn_tt_bg);
            Context context = NativeAdManager.activity;
            SharedPreferences sharedPreferences = null;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
            }
            int buttonColor = Color.parseColor(sharedPreferences.getString("addButtonColor", ""));
            buttonBackground.setColorFilter(new PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_IN));
            adView.findViewById(R.id.ad_call_to_action).setBackground(buttonBackground);
        } catch (Exception ex) {
        }
        // Each asset view is registered with the NativeAdView, and the getters used below return
        // these same views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        RelativeLayout relativeLayout = (RelativeLayout) adView.findViewById(R.id.iv_relative);

        TextView headlineView = (TextView) adView.getHeadlineView();
        // nativeAd must actually be an AdmobNativeAdWrapper, which is what the preload callbacks
        // store; any other AdmobNativeAd would fail this cast.
        AdmobNativeAdWrapper wrapper = (AdmobNativeAdWrapper) nativeAd;
        String headline;
        try {
            headline = wrapper.delegate.getHeadline();
        } catch (RemoteException ex) {
            AdLogger.logWarning("", ex);
            headline = null;
        }
        headlineView.setText(headline);

        String body;
        try {
            body = wrapper.delegate.getBody();
        } catch (RemoteException ex) {
            AdLogger.logWarning("", ex);
            body = null;
        }
        // The body is fetched a second time for display after this null test; the call to action
        // and the rating below follow the same two-call pattern.
        if (body == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView bodyView = (TextView) adView.getBodyView();
            String bodyText;
            try {
                bodyText = wrapper.delegate.getBody();
            } catch (RemoteException ex) {
                AdLogger.logWarning("", ex);
                bodyText = null;
            }
            bodyView.setText(bodyText);
        }

        NativeAdDelegate delegate = wrapper.delegate;
        String callToAction;
        try {
            callToAction = delegate.getCallToAction();
        } catch (RemoteException ex) {
            AdLogger.logWarning("", ex);
            callToAction = null;
        }
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            TextView callToActionView = (TextView) adView.getCallToActionView();
            String callToActionText;
            try {
                callToActionText = delegate.getCallToAction();
            } catch (RemoteException ex) {
                AdLogger.logWarning("", ex);
                callToActionText = null;
            }
            callToActionView.setText(callToActionText);
        }

        // In the small layout the icon is shown when present and removed (GONE) when absent. In
        // the large layout the icon view is always GONE, even after its drawable has been set.
        boolean small = isSmall;
        AdmobNativeImage icon = wrapper.icon;
        if (small) {
            if (icon != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if (icon != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            }
            adView.getIconView().setVisibility(View.GONE);
        }

        // A star rating of -1 means the ad has none.
        Double starRating;
        // A rating that is absent or whose call failed becomes null, and a null rating hides the
        // bar.
        try {
            double rating = delegate.getStarRating();
            if (rating != -1.0) {
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException ex) {
            AdLogger.logWarning("", ex);
            starRating = null;
        }
        if (starRating == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar starRatingView = (RatingBar) adView.getStarRatingView();
            Double ratingValue;
            try {
                double rating = delegate.getStarRating();
                if (rating != -1.0) {
                    ratingValue = rating;
                } else {
                    ratingValue = null;
                }
            } catch (RemoteException ex) {
                AdLogger.logWarning("", ex);
                ratingValue = null;
            }
            starRatingView.setRating(ratingValue.floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        String advertiser;
        try {
            advertiser = delegate.getAdvertiser();
        } catch (RemoteException ex) {
            AdLogger.logWarning("", ex);
            advertiser = null;
        }
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            // advertiserText starts as null, so if this second fetch fails the view shows no text
            // while staying visible.
            TextView advertiserView = (TextView) adView.getAdvertiserView();
            try {
                advertiserText = delegate.getAdvertiser();
            } catch (RemoteException ex) {
                AdLogger.logWarning("", ex);
            }
            advertiserView.setText(advertiserText);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, once every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Inflates the small or full AdMob layout according to view, binds the ad into it, then
     * replaces whatever adPla holds (normally the loading layout) with it. Binding reads
     * NativeAdManager.activity, so that field must already be set.
     */
    public static void showAdmobNativeAd(Activity activity, FrameLayout adPla, AdmobNativeAd nativeAd, Boolean view) {
        boolean small = view;
        admobAdView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(small ? R.layout.admob_native_tt_small_h : R.layout.admob_native_tt, null);
        populateAdmobNativeAdView(nativeAd, admobAdView, view);
        adPla.removeAllViews();
        adPla.addView(admobAdView);
    }

    /**
     * Renders facebookNativeAd into a freshly inflated layout and swaps it into adPla. If no ad is
     * held, the empty layout is still added, so adPla always ends up holding this layout.
     */
    public static void showFacebookNativeAd(Activity activity, FrameLayout adPla, Boolean view) {
        com.facebook.ads.NativeAd nativeAd = facebookNativeAd;

        NativeAdLayout facebookAd = (NativeAdLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_native_pkms_tt, null);

        // Click registration below uses this inner NativeAdLayout found by id, not the inflated
        // root, while the root is what gets added to adPla.
        NativeAdLayout nativeAdLayout = facebookAd.findViewById(R.id.native_ad_PE_pkms);
        com.facebook.ads.MediaView nativeAdMedia = facebookAd.findViewById(R.id.native_ad_media);
        // As in the loading layout, view true (small form) hides the media view and false shows
        // it.
        if (view) {
            nativeAdMedia.setVisibility(View.GONE);
        } else {
            nativeAdMedia.setVisibility(View.VISIBLE);
        }
        TextView nativeAdTitle = facebookAd.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = facebookAd.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = facebookAd.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = facebookAd.findViewById(R.id.native_ad_call_to_action);
        com.facebook.ads.MediaView nativeAdIcon = facebookAd.findViewById(R.id.native_ad_icon);


        // Text, ad options and click registration are applied only when an ad is held.
        if (nativeAd != null) {

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


            if (nativeAd.hasCallToAction()) {
                nativeAdCallToAction.setVisibility(View.VISIBLE);
            } else {
                nativeAdCallToAction.setVisibility(View.INVISIBLE);
            }

            // Add the AdOptionsView.
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
            FrameLayout adChoicesContainer = facebookAd.findViewById(R.id.ad_choices_container);
            // Inserted at index 0 so the options view comes before any other children of the
            // choices container.
            adChoicesContainer.addView(adOptionsView, 0);


            // Register the icon, media and call-to-action views to listen for clicks.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);
            // Only the icon, media and call-to-action views are listed as clickable, so taps on
            // the title or body are not registered for interaction.
            nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);

        }
        // Clearing first removes the loading layout that showNativeAd placed in adPla.
        adPla.removeAllViews();
        adPla.addView(facebookAd);


    }
}
