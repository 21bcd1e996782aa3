/*
 * Runs the start screen: it applies the saved theme to AppCompat's night mode, shows a native ad,
 * and wires the privacy and primary buttons. hasStoragePermissions checks the media or storage
 * pair for the running API level. onRequestPermissionsResult uses it to either open MainActivity2
 * through an interstitial or show the permission dialog. Back builds an exit dialog whose cancel
 * and OK buttons go to the shared listener classes.
 */
package com.ixrilin.casttotvs.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import androidx.core.content.ContextCompat;
import com.ixrilin.casttotvs.StartActionListener;
import com.ixrilin.casttotvs.StartClickListener;

import java.util.Objects;

public class StartActivity extends AppCompatActivity {
    public LinearLayout privacyButton;
    public MaterialButton primaryButton;

    public AlertDialog exitDialog;
    public Dialog permissionDialog;
    /**
     * Passed to the privacy and primary button listeners. The exit and permission dialog buttons
     * pass 1 and 2 instead.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Each press inflates a new exit dialog and replaces exitDialog. The default back handling
        // is never called here, so leaving depends on the dialog's buttons.
        View root = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        MaterialButton cancelButton = root.findViewById(R.id.buttonCancel);
        MaterialButton okButton = root.findViewById(R.id.buttonOk);
        cancelButton.setOnClickListener(new StartClickListener(StartActivity.this, 1));
        okButton.setOnClickListener(new StartActionListener(StartActivity.this, 1));
        builder.setView(root);
        this.exitDialog = builder.create();
        // The transparent background is inset 40 pixels on every side, so the custom layout shows
        // with a margin and no default dialog frame.
        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40);
        exitDialog.getWindow().setBackgroundDrawable(insetDrawable);
        exitDialog.show();
    }

    /**
     * Both permissions of the pair must be granted.
     */
    public final boolean hasStoragePermissions() {
        int firstPermission;
        int secondPermission;
        // Android 13+ uses the granular media permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            firstPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES");
            secondPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_VIDEO");
        } else {
            firstPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            secondPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        }
        // PERMISSION_DENIED from either check gives false.
        if (firstPermission == PackageManager.PERMISSION_GRANTED && secondPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Creates a new Dialog on every call and stores it in permissionDialog. Only touches outside
     * are blocked from cancelling it; the back key can still cancel it.
     */
    public final void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        this.permissionDialog = dialog;
        dialog.setContentView(R.layout.dialog_permission);
        this.permissionDialog.setCanceledOnTouchOutside(false);
        // Full width, height fitted to content.
        this.permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.permissionDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        permissionDialog.findViewById(R.id.positiveAction).setOnClickListener(new StartClickListener(StartActivity.this, 2));
        permissionDialog.show();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        ActionBar actionBar = getSupportActionBar();
        Objects.<ActionBar>requireNonNull(actionBar);
        actionBar.hide();

        NativeAdManager.checkAndShowNativeAd(this, findViewById(R.id.native_ad_PE_pkms_small), true, false);
        // Same preferences file that SettingActivity uses.
        SharedPreferences prefs = getSharedPreferences("SettingScreen", MODE_PRIVATE);

        String theme = prefs.getString("theme", "");
        // Values other than the three cases, including the empty default, leave the night mode as
        // it was.
        switch (theme) {
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); break;
            case "dafault": {
                // Follow the current system night mode.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    // The mask keeps only the night bits of uiMode. An undefined night mode
                    // matches neither case and changes nothing.
                    case Configuration.UI_MODE_NIGHT_YES:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); break;
                }
                break;
            }
        }



        // Both views must exist in activity_start; otherwise findViewById returns null and
        // setOnClickListener below throws.
        this.privacyButton = findViewById(R.id.btn_privacy);
        this.primaryButton = findViewById(R.id.btn_id);
        this.privacyButton.setOnClickListener(new StartClickListener(this, StartActivity.DEFAULT_INDEX));
        this.primaryButton.setOnClickListener(new StartActionListener(this, StartActivity.DEFAULT_INDEX));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 30 must match the code used when the permissions are requested. grantResults is not
        // read: hasStoragePermissions re-checks both permissions for the current API level, so
        // both must be granted to continue.
        if (requestCode == 30) {
            if (hasStoragePermissions()) {
                Intent intent = new Intent(this, MainActivity2.class);
                ActivityNavigator.startWithInterstitial(StartActivity.this, intent);

            } else {
                Log.d("fdsfsdfsdffsdweew", "onCreate: ********no");
                showPermissionDialog();

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applies the stored language on every resume, falling back to an empty string.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }

}
