/*
 * Click handler for the level screen's back icon: it calls the activity's onBackPressed, so the
 * icon and the hardware back key take the same path.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.LevelActivity;

/**
 * Back icon of the level screen: same as the back key.
 */
public final class LevelBackClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelBackClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
