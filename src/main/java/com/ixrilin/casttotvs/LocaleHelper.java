/*
 * Reads a language code saved in the "language" preferences and applies it in two ways. wrap gives
 * back a context whose resources use that language, without changing the context it was given.
 * setLocale changes the JVM default locale and updates the resources in place. Both treat an empty
 * code as "keep the device language" and then do nothing.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved in prefs "language" / "selectedlanguage" (a language code such as
 * "en"); an empty code keeps the device's language.
 */
public class LocaleHelper {

    /** A context whose resources resolve in the saved language. */
    public static Context wrap(Context context) {
        // Nothing saved yet reads as "", which falls through to the unchanged context.
        String lang = context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("selectedlanguage", "");
        if (lang.isEmpty()) {
            return context;
        }
        // The configuration is copied so that the context's own configuration is never changed;
        // only the new context carries the locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return context.createConfigurationContext(config);
    }

    /** Makes lang the default locale and updates the resources of context and of the app. */
    public static void setLocale(Context context, String lang) {
        // An empty code returns before Locale.setDefault, so the device default stays as it is.
        if (lang.isEmpty()) {
            return;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // The activity and the application can each hold their own Resources, so both are updated;
        // strings read through the application context then match the screen.
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
