/*
 * A Runnable that runs a share action chosen by number; only action 12 does anything.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.workout.activity.SummaryActivity;

/**
 * Deferred share action; 12 shares the workout summary.
 */
public final class ShareActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ShareActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        // With action 12, target must be a SummaryActivity, or the cast fails. Other action
        // numbers do nothing.
        if (action == 12) {
            ((SummaryActivity) target).shareSummary();
        }
    }
}
