/*
 * Full-screen ad callback for AdsInterstitialManager. Dismissal and failure to show both close the
 * manager's progress dialog, if there is one, and then call finishAndNotify. This way the caller
 * is told once, whichever way the ad ends.
 */
package com.ixrilin.casttotvs;

/**
 * Full-screen callback of the splash interstitial: when the ad closes or cannot be shown, the
 * progress dialog goes and the manager notifies its caller.
 */
public final class SplashInterstitialCallback extends FullScreenCallback {
    public final AdsInterstitialManager manager;

    public SplashInterstitialCallback(AdsInterstitialManager manager) {
        // The argument is passed to FullScreenCallback as given.
        super(0);
        this.manager = manager;
    }

    @Override
    public void onAdDismissed() {
        // The progress dialog may never have been created, so it is checked for null first.
        if (manager.progressDialog != null) manager.progressDialog.dismiss();
        manager.finishAndNotify();
    }

    @Override
    public void onAdFailedToShow(AdmobShowError error) {
        // A failure runs the same cleanup as a dismissal, so the flow goes on even when no ad
        // appears.
        onAdDismissed();
    }
}
