/*
 * A plain holder of views that have already been found; it does no inflating or lookup itself.
 * Whoever builds it must pass views from the same inflated fragment_home tree.
 */
package com.ixrilin.casttotvs;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.fragment_home, as view binding generates them.
 */
public final class HomeBinding {
    /**
     * The layout's root, which contains every other view held here.
     */
    public final LinearLayout rootView;
    public final MaterialCardView cardAudio;
    public final MaterialCardView cardPhoto;
    public final MaterialCardView cardVideo;
    public final MaterialCardView cardWorkOut;
    public final MaterialCardView cardbrowser;
    /**
     * The screen mirroring entry is a ConstraintLayout, not a card like the others.
     */
    public final ConstraintLayout screenmirroring;

    /**
     * Arguments follow the field order. Swapping two cards of the same type would still compile
     * but would wire the wrong view.
     */
    public HomeBinding(LinearLayout rootView, MaterialCardView cardAudio, MaterialCardView cardPhoto,
            MaterialCardView cardVideo, MaterialCardView cardWorkOut, MaterialCardView cardbrowser,
            ConstraintLayout screenmirroring) {
        this.rootView = rootView;
        this.cardAudio = cardAudio;
        this.cardPhoto = cardPhoto;
        this.cardVideo = cardVideo;
        this.cardWorkOut = cardWorkOut;
        this.cardbrowser = cardbrowser;
        this.screenmirroring = screenmirroring;
    }
}
