package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;

/**
 * Cast button of the workout list: opens the cast settings.
 */
public final class CastClickListener2 implements View.OnClickListener {
    public final WorkOutListByLevelActivity activity;

    public CastClickListener2(WorkOutListByLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CastHelper.openSettings(activity, activity.mainLayout);
    }
}
