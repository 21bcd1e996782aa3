/*
 * Keeps the workout clock text up to date by reposting itself on the handler every 1000 ms. While
 * timerRunning is false the text is left unchanged but the loop continues. Once the activity is
 * destroyed, the loop returns without reposting and so stops.
 */
package com.ixrilin.casttotvs;

import android.os.Handler;

import com.ixrilin.casttotvs.workout.activity.StartStopWorkActivity;

import java.util.Locale;

/**
 * The workout clock: every second shows the elapsed mm:ss while the clock runs, until the
 * screen is gone.
 */
public final class TimerTickRunnable implements Runnable {
    public final StartStopWorkActivity activity;
    public final Handler handler;

    public TimerTickRunnable(StartStopWorkActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returning before postDelayed is what ends the loop.
        if (activity.isDestroyed()) return;
        if (activity.timerRunning) {
            // For example, 3 minutes and 5 seconds shows as "03:05". Locale.US keeps the digits
            // ASCII whatever the app's language.
            activity.timerText.setText(String.format(Locale.US, "%02d:%02d", activity.getElapsedMinutes(), activity.getElapsedSeconds()));
        }
        handler.postDelayed(this, 1000);
    }
}
