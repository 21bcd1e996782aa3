/*
 * A row listener that acts only for type 1; any other type does nothing on click.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

/**
 * Row tap of a list adapter; type 1 is the level list: stores level position + 1 and opens
 * that level's exercises.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final int type;
    public final Object target;

    public ItemClickListener(int position, int type, Object target) {
        this.position = position;
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            // The activity comes from the clicked view's context, so the row must have been
            // inflated with an Activity context or the cast fails.
            Activity activity = (Activity) view.getContext();
            // Levels are stored 1-based, so row 0 becomes level 1; the static value is set before
            // navigation starts.
            WorkoutState.selectedLevel = position + 1;
            ActivityNavigator.startWithInterstitial(activity, new Intent(activity, WorkOutListByLevelActivity.class));
        }
    }
}
