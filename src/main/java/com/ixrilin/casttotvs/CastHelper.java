/*
 * Static helpers that start other screens: the system cast settings, with a Snackbar when nothing
 * handles that intent, and the start screen.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Casting: every cast button opens the system's cast (screen mirroring) settings.
 */
public class CastHelper {

    /** Opens the cast settings; where no activity handles them, says so on view. */
    public static void openSettings(Activity activity, View view) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // When no screen handles the cast settings intent, startActivity throws, and the
            // message is shown on view instead.
            Snackbar.make(view, R.string.cast_not_supported, Snackbar.LENGTH_LONG).show();
        }
    }

    /** Leaves the intro for the start screen. */
    public static void openNextScreen(Activity activity, View view) {
        // Starts StartActivity explicitly; the calling activity is not finished here, so it stays
        // on the back stack.
        activity.startActivity(new Intent(activity, com.ixrilin.casttotvs.activity.StartActivity.class));
    }
}
