/*
 * Each branch casts target to the screen its id expects, so an instance built with a mismatched id
 * and screen throws ClassCastException when tapped.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;

/**
 * One listener class for several buttons; actionId picks the branch and target is the screen.
 */
public final class CastClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public CastClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 2:
                // exit dialog: Cancel
                ((MainActivity2) this.target).exitDialog.dismiss();
                return;
            case 3:
                // playlist videos: Back
                ((com.ixrilin.casttotvs.activity.PlayListVideosActivity) this.target).onBackPressed();
                return;
            case 6:
                // The cast buttons of the audio and picture screens open the system cast settings
                // and use the screen's main view for the fallback Snackbar.
                audioActivity audio = (audioActivity) this.target;
                CastHelper.openSettings(audio, audio.main);
                return;
            case 7:
                pictureActivity picture = (pictureActivity) this.target;
                CastHelper.openSettings(picture, picture.main);
                return;
            // Any other id, including ones not listed, does nothing.
            default:
                return;
        }
    }
}
