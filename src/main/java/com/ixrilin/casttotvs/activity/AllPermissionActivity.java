/*
 * Shows a start screen that asks for storage, media and notification permissions on first run, and
 * otherwise sends the user straight on to LanguageActivity. onCreate reads a first-run flag from
 * the activity's own preferences; when it is set, the start button gets a ClickDispatcher built
 * with code 2 and this activity. requestStoragePermissions asks with request code 10, and
 * onRequestPermissionsResult either asks again or opens LanguageActivity; it also answers code
 * 2296 by checking all-files access. attachBaseContext and onResume both pass through LocaleHelper
 * so the screen follows the stored language.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.LocaleHelper;
import androidx.core.app.ActivityCompat;

public class AllPermissionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_permission);
        getSupportActionBar().hide();
        SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
        String keyValue = this.getString(R.string.sharedpref_is_first_run);

        // A missing key counts as a first run, so a fresh install always shows the start button.
        boolean isFirstRun = prefs.getBoolean(keyValue, true); // true is default value

        if (isFirstRun) {
            final MaterialButton button = findViewById(R.id.btnStart);
            button.setOnClickListener(new ClickDispatcher(2, this));
        } else {
            startActivity(new Intent(this, LanguageActivity.class));
        }

    }

    public final void requestStoragePermissions() {
        // Order matters: the result handler reads grantResults by position, so on Android 13 and
        // up index 0 is images, 1 video, 2 audio and 3 notifications.
        String mediaPermissions[] = new String[]{
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS"};

        // TIRAMISU is API 33, where the READ_MEDIA_* and POST_NOTIFICATIONS permissions replace
        // broad storage reads; older releases get the two storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // Code 10 is the value onRequestPermissionsResult checks; both branches use it so one
            // handler covers either set.
            ActivityCompat.requestPermissions(this,mediaPermissions,10);
        } else {

            ActivityCompat.requestPermissions(this, new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 10);
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the wrapped context is already in place when
        // the layout is inflated.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[]permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Intent intent;

        // Any code other than 10 or 2296 falls through to the return and does nothing.
        if(requestCode != 10) {
            if(requestCode != 2296) {

            } else {

                // For code 2296 only all-files access is checked: without it the user gets a toast
                // and stays here, with it StartActivity opens.
                if(!Environment.isExternalStorageManager()) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                }
                else {
                    startActivity(new Intent(this, StartActivity.class));
                }

            }

            return;
        }

        // An empty result array, which the system delivers when the request is interrupted, leaves
        // the user on this screen.
        if(grantResults.length > 0) {
            boolean foundStoragePerm = true;
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
            else {
                foundStoragePerm = false;
            }

            boolean readStoragePerm = true;
            // Below API 33 index 0 is WRITE_EXTERNAL_STORAGE and index 1 READ_EXTERNAL_STORAGE,
            // matching the older request array.
            if(grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
            else {
                readStoragePerm = false;
            }

            // Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                boolean readMediaAudio = true;
                if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // Audio permission granted
                } else {
                    readMediaAudio = false;
                }

                Boolean isNotificationPerm = true;
                if (grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    // Notification permission granted
                } else {
                    isNotificationPerm = false;
                }

                // Any single denial repeats the whole request rather than moving on to the
                // language screen, while the system can still ask; after "don't ask again" it
                // would refuse at once, so the language screen follows.
                if ((!foundStoragePerm || !readStoragePerm || !readMediaAudio || !isNotificationPerm) && (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[3]))) {
                    requestStoragePermissions();
                    return;
                }
                intent = new Intent(this, LanguageActivity.class);
            } else {

                // Same rule for the two storage permissions: ask again while a denied one can
                // still be shown, else move on, granted or not.
                if((!foundStoragePerm || !readStoragePerm) && (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]))) {
                    requestStoragePermissions();
                    return;
                }
                intent = new Intent(this, LanguageActivity.class);
            }


            startActivity(intent);
        }


    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reads the code stored under selectedlanguage in the shared language file, which is
        // separate from the activity-private file used for the first-run flag.
        SharedPreferences prefs = getSharedPreferences("language", MODE_PRIVATE);
        String lang = prefs.getString("selectedlanguage", "");
        LocaleHelper.setLocale(this,lang);
    }

}
