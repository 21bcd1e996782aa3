/*
 * Twin of HomeFragmentClickListener for three other cards, each starting one of the fragment's
 * prepared intents through startWithInterstitial.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.ui.home.HomeFragment;

/**
 * Home cards, through the interstitial gate: 0 photos, 1 audio, 2 workout.
 */
public final class HomeFragmentTapListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public HomeFragmentTapListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The activity is looked up at tap time, not stored, so the fragment must still be
                // attached when the card is clicked.
                ActivityNavigator.startWithInterstitial(fragment.requireActivity(), fragment.pictureIntent);
                return;
            case 1:
                ActivityNavigator.startWithInterstitial(fragment.requireActivity(), fragment.audioIntent);
                return;
            default:
                // Any index above 1 opens the workout screen.
                ActivityNavigator.startWithInterstitial(fragment.requireActivity(), fragment.workoutIntent);
        }
    }
}
