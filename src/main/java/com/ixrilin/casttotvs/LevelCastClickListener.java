/*
 * Click handler for the level screen's cast button: it calls CastHelper.openSettings with the
 * activity and its mainLayout, so cast setup shows over that layout.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.LevelActivity;

/**
 * Cast button of the level screen: opens the cast settings.
 */
public final class LevelCastClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelCastClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CastHelper.openSettings(activity, activity.mainLayout);
    }
}
