/*
 * One OK handler serves two workout dialogs, told apart by type; both close the activity's
 * infoDialog.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.StartStopWorkActivity;

/**
 * OK of the workout's dialogs: 0 the pause dialog (closes it and resumes the rest timer),
 * 1 the help dialog (closes it).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final StartStopWorkActivity activity;
    public final int type;

    public DialogButtonListener(StartStopWorkActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Both types close infoDialog, so the dialog showing must be the one held in that field.
        activity.infoDialog.dismiss();
        if (type == 0) {
            // Any type other than 0 leaves currentTimer untouched.
            activity.currentTimer.pause(false);
        }
    }
}
