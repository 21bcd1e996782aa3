/*
 * Interstitial callback that starts a stored intent from the stored activity when the ad flow
 * completes. A null request code means a plain start; otherwise the start is for a result with
 * that code.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens an intent once the interstitial gate is done; with a request code, for a result.
 */
public final class StartActivityCallback implements AdsInterstitialManager.InterstitialCallback {
    public final Activity activity;
    public final Intent intent;
    /**
     * A boxed Integer so that null can mean "no result wanted".
     */
    public final Integer requestCode;

    public StartActivityCallback(Activity activity, Intent intent) {
        this(activity, intent, null);
    }

    public StartActivityCallback(Activity activity, Intent intent, Integer requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void onComplete() {
        // With a request code, the result comes back to this activity's onActivityResult under
        // that same code.
        if (requestCode == null) activity.startActivity(intent);
        else activity.startActivityForResult(intent, requestCode);
    }
}
