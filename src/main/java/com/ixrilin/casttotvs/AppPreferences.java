/*
 * Opens the private "app_prefs" file once and keeps a single editor on it; changes made through
 * editor take effect only after a caller applies or commits them.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file ("firstLaunch" of the intro) and an editor on it. */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
