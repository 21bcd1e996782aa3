/*
 * Shows the settings screen: toolbar back and cast buttons, rows for language, forward/rewind and
 * theme, and an autoplay switch stored in the "SettingScreen" preferences. onCreate checks each
 * required view, shows a native ad, hides the action bar and wires the listeners. The switch takes
 * its stored value before its change listener is attached, and every later toggle writes
 * "isAutoPlay" back. Back shows an interstitial and then opens MainActivity2 instead of returning,
 * and the saved language is applied at attach and resume.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.NavigationClickListener;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.SettingClickListener;
import com.ixrilin.casttotvs.ViewFinder;

import java.util.Objects;

public class SettingActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * Last value the switch reported. It is written to preferences in the same callback.
     */
    public boolean autoPlay;
    public AlertDialog dialog;
    public int pendingIndex;
    public String pendingTheme;
    /**
     * Passed as the int argument to the back and language listeners; the forward/rewind and theme
     * rows pass 1.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i tracks the ID of the view being checked, so the exception at the end names the first
        // view that is missing.
        int i = R.id.folder_selector;
        TextView folderSelector = ViewFinder.findChildViewById(root, R.id.folder_selector);
        if (folderSelector != null) {
            i = R.id.imgBack;
            ImageView imgBack = ViewFinder.findChildViewById(root, R.id.imgBack);
            if (imgBack != null) {
                i = R.id.imgCast;
                ImageView imgCast = ViewFinder.findChildViewById(root, R.id.imgCast);
                if (imgCast != null) {
                    i = R.id.llForwardRewind;
                    LinearLayout llForwardRewind = ViewFinder.findChildViewById(root, R.id.llForwardRewind);
                    if (llForwardRewind != null) {
                        i = R.id.llLanguage;
                        LinearLayout llLanguage = ViewFinder.findChildViewById(root, R.id.llLanguage);
                        if (llLanguage != null) {
                            i = R.id.llTheme;
                            LinearLayout llTheme = ViewFinder.findChildViewById(root, R.id.llTheme);
                            if (llTheme != null) {
                                i = R.id.llToolbar;
                                ConstraintLayout llToolbar = ViewFinder.findChildViewById(root, R.id.llToolbar);
                                if (llToolbar != null) {
                                    i = R.id.native_ad_PE_pkms_small;
                                    FrameLayout native_ad_PE_pkms_small = ViewFinder.findChildViewById(root, R.id.native_ad_PE_pkms_small);
                                    if (native_ad_PE_pkms_small != null) {
                                        i =R.id.switchAutoPlay;
                                        SwitchCompat switchAutoPlay = ViewFinder.findChildViewById(root, R.id.switchAutoPlay);
                                        if (switchAutoPlay != null) {
                                            // The layout's root must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
                                            setContentView((RelativeLayout) root);
                                            NativeAdManager.checkAndShowNativeAd(this, native_ad_PE_pkms_small, true, true);
                                            ActionBar actionBar = getSupportActionBar();
                                            // Throws NullPointerException before hide is called if
                                            // the theme provides no action bar.
                                            Objects.<ActionBar>requireNonNull(actionBar);
                                            actionBar.hide();
                                            // The file name and keys must
                                            // match what StartActivity reads.
                                            this.preferences = getSharedPreferences("SettingScreen", MODE_PRIVATE);
                                            // NavigationClickListener and SettingClickListener are
                                            // each shared by two controls, and only the int
                                            // argument tells them apart: 0 for back and language,
                                            // 1 for forward/rewind and theme.
                                            imgBack.setOnClickListener(new NavigationClickListener(this, SettingActivity.DEFAULT_INDEX));
                                            llLanguage.setOnClickListener(new SettingClickListener(this, SettingActivity.DEFAULT_INDEX));

                                            llForwardRewind.setOnClickListener(new NavigationClickListener(this, 1));
                                            llTheme.setOnClickListener(new SettingClickListener(this, 1));
                                            // The lambda captures root, the inflated layout, as
                                            // the view handed to CastHelper.openSettings.
                                            imgCast.setOnClickListener(v -> CastHelper.openSettings(this, root));

                                            // The switch is set from the stored value before its
                                            // listener is attached, so this setChecked does not
                                            // write back to preferences. A missing key reads as
                                            // false, so the switch starts off.
                                            if (this.preferences.getBoolean("isAutoPlay", false)) {
                                                switchAutoPlay.setChecked(true);
                                            } else {
                                                switchAutoPlay.setChecked(false);
                                            }
                                            switchAutoPlay.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                    autoPlay = isChecked;
                                                    android.content.SharedPreferences.Editor editor = preferences.edit();
                                                    editor.putBoolean("isAutoPlay", autoPlay);
                                                    // apply updates the in-memory preferences at once
                                                    // and writes to disk in the background, so a later
                                                    // read in this process already sees the new value.
                                                    editor.apply();
                                                }
                                            });

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The name of the ID held in i goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping happens before the base is attached, so this screen's strings resolve through
        // LocaleHelper's context.
        super.attachBaseContext(LocaleHelper.wrap(context));
    }

    @Override
    public final void onBackPressed() {
        // Back does not return to the previous activity. Once the interstitial finishes,
        // MainActivity2 is started and this activity finishes.
        ActivityNavigator.showInterstitial(SettingActivity.this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(SettingActivity.this, MainActivity2.class);
                startActivity(intent);
                // Called right after startActivity so the slide animations replace the default
                // transition for this switch.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }

        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applies the stored language on every resume, with an empty string when none is saved.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }


}
