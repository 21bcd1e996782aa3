/*
 * Passes the workout list activity and its mainLayout to CastHelper.openSettings when the cast
 * button is tapped, keeping no state beyond that activity.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;

/**
 * Cast button of the workout list: opens the cast settings.
 */
public final class WorkOutListCastClickListener implements View.OnClickListener {
    public final WorkOutListByLevelActivity activity;

    public WorkOutListCastClickListener(WorkOutListByLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CastHelper.openSettings(activity, activity.mainLayout);
    }
}
