/*
 * One object plays two roles. It listens for the messaging token task, and it routes the splash
 * onward. show picks the next screen from the splash's storage permission and languageSet state.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixrilin.casttotvs.activity.AllPermissionActivity;
import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;

/**
 * Moves the splash on once its ad has closed or failed: the permission screen, then the language
 * screen once permissions are held, then home once a language is set. It also logs the messaging
 * token when one arrives.
 */
public final class InterstitialAdManager implements OnCompleteListener<String> {
    public final Splash_Activity splash;

    public InterstitialAdManager(Splash_Activity splash) {
        this.splash = splash;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            // A failed token task is ignored, and nothing retries it.
            Log.d("FirebaseMessaging", "token " + task.getResult());
        }
    }

    public void show() {
        // Permission is checked first; without storage permission, languageSet is never read.
        if (!splash.hasStoragePermission()) {
            splash.startActivity(new Intent(splash, AllPermissionActivity.class));
        } else if (splash.languageSet) {
            splash.startActivity(new Intent(splash, MainActivity2.class));
        } else {
            // Otherwise the language screen opens; no branch here finishes the splash.
            splash.startActivity(new Intent(splash, LanguageActivity.class));
        }
    }

    public void onSplashFinished() {
        // Takes the same route as show.
        show();
    }
}
