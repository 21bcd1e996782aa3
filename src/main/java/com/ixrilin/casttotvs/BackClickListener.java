/*
 * Sends a tap on the exercise list's back icon to the activity's onBackPressed, so the icon and
 * the key share one path.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;

/**
 * Back icon of the exercise list: same as the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final WorkOutListByLevelActivity activity;

    public BackClickListener(WorkOutListByLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
