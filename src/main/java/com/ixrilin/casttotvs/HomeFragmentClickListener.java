/*
 * One class serves three home entries, with index fixed at construction to pick the action. Every
 * action passes through ActivityNavigator, so an interstitial can come first.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.view.View;

import com.ixrilin.casttotvs.ui.home.HomeFragment;

/**
 * Home cards, through the interstitial gate: 0 screen mirroring, 1 videos, 2 browser.
 */
public final class HomeFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public HomeFragmentClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is not attached, so taps must only arrive while
        // it is.
        Activity activity = fragment.requireActivity();
        switch (index) {
            case 0:
                // Mirroring is not an intent: the settings call is wrapped in a callback for
                // showInterstitial to run, with the tapped view passed along.
                ActivityNavigator.showInterstitial(activity, () -> CastHelper.openSettings(activity, view));
                return;
            case 1:
                ActivityNavigator.startWithInterstitial(activity, fragment.videoIntent);
                return;
            default:
                // Any index other than 0 or 1 opens the browser.
                ActivityNavigator.startWithInterstitial(activity, fragment.browserIntent);
        }
    }
}
