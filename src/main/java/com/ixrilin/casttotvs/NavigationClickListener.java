/*
 * Handles two settings actions. Action 0 goes back through the activity's onBackPressed. Any other
 * action opens a single-choice dialog of seek steps, with the saved step checked, and a pick is
 * written to the activity's preferences as "seekStep" at once. The dialog is kept in
 * activity.dialog.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixrilin.casttotvs.activity.SettingActivity;

/**
 * Settings: 0 is the back icon (home through the gate, as Back); 1 picks the player's
 * forward/rewind step, saved in "SettingScreen" as "seekStep" in milliseconds (default 10000).
 */
public class NavigationClickListener implements View.OnClickListener {
    /**
     * Step lengths in milliseconds, in the order the dialog lists them; an index chosen in the
     * dialog maps straight back into this array.
     */
    public static final int[] STEPS = {5000, 10000, 15000, 30000};
    public final SettingActivity activity;
    public final int action;

    public NavigationClickListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.onBackPressed();
            return;
        }
        String[] names = new String[STEPS.length];
        // If the saved value matches no step, the first entry (5000) stays checked.
        int checked = 0;
        for (int i = 0; i < STEPS.length; i++) {
            // Each label comes from R.string.seconds with whole seconds, for example 15000 gives
            // 15.
            names[i] = activity.getString(R.string.seconds, STEPS[i] / 1000);
            if (STEPS[i] == activity.preferences.getInt("seekStep", 10000)) {
                checked = i;
            }
        }
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.forward_rewind)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    // The choice is saved and the dialog closes on the tap itself, with no OK
                    // button. For example, picking the fourth item saves 30000.
                    activity.preferences.edit().putInt("seekStep", STEPS[which]).apply();
                    d.dismiss();
                })
                .create();
        activity.dialog.show();
    }
}
