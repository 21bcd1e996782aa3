/*
 * Keeps the application context in a static field, so loadDrawable works from anywhere, but only
 * after an AppStartup has been constructed.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Workout helpers set up with the application: the category tap counter and the loading of
 * exercise animation frames from assets ("file:///android_asset/FOLDER/FRAME").
 */
public class AppStartup {
    public static int clickCount = 0;
    public static Context context;

    public AppStartup(Context context) {
        // The application context is stored rather than the one passed in, so the static field
        // does not hold on to an activity.
        AppStartup.context = context.getApplicationContext();
    }

    /** One animation frame from assets, or null when the file cannot be read. */
    public static Drawable loadDrawable(String path) {
        try (InputStream in = context.getAssets().open(path.replace("file:///android_asset/", ""))) {
            return Drawable.createFromStream(in, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
