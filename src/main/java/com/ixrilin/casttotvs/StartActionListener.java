/*
 * Handles the start screen's main buttons. Action 0 opens MainActivity2 through
 * ActivityNavigator.startWithInterstitial when the activity reports that the storage permissions
 * are held. Otherwise it asks for the permission set that matches the Android version. Any other
 * action closes the exit dialog and finishes the app's task.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.StartActivity;

/**
 * The start screen's main buttons: 0 (start) opens home through the interstitial gate when the
 * media permissions are held, else asks for them (request 30); 1 (exit dialog) leaves the app.
 */
public class StartActionListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int action;

    public StartActionListener(StartActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            if (activity.hasStoragePermissions()) {
                ActivityNavigator.startWithInterstitial(activity, new Intent(activity, MainActivity2.class));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 30 marks this request in the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}, 30);
            } else {
                // Before API 33 the same request asks for the external storage permissions
                // instead.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 30);
            }
        } else {
            activity.exitDialog.dismiss();
            // finishAffinity closes this activity and the ones below it in the task, not only the
            // start screen.
            activity.finishAffinity();
        }
    }
}
