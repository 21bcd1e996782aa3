/*
 * Handles two settings rows. Action 0 opens the language screen. Any other action opens a theme
 * dialog. The dialog keeps the choice in the activity's pendingIndex and pendingTheme fields until
 * OK, and only then saves it to preferences and applies the night mode. Cancelling, or OK with no
 * new pick, changes nothing.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.SettingActivity;

import java.util.Arrays;

/**
 * Settings rows: 0 opens the language screen; 1 offers light, dark and default, saves the choice
 * as "theme" in "SettingScreen" and applies it.
 */
public class SettingClickListener implements View.OnClickListener {
    /**
     * Saved theme names; indexes line up with MODES and the dialog labels. The third entry is
     * stored exactly as spelled here.
     */
    public static final String[] THEMES = {"light", "dark", "dafault"};
    /**
     * Night-mode value for each entry of THEMES at the same index.
     */
    public static final int[] MODES = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
    public final SettingActivity activity;
    public final int action;

    public SettingClickListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.startActivity(new Intent(activity, LanguageActivity.class));
            return;
        }
        // The saved name is looked up in THEMES; a name not in the list gives -1, and the dialog
        // then opens with no item checked.
        activity.pendingIndex = Arrays.asList(THEMES).indexOf(activity.preferences.getString("theme", "light"));
        // Cleared on each opening, so a pick left from an earlier dialog cannot be saved by OK.
        activity.pendingTheme = null;
        String[] names = {activity.getString(R.string.light), activity.getString(R.string.dark), activity.getString(R.string.theme_default)};
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.theme)
                .setSingleChoiceItems(names, activity.pendingIndex, (d, which) -> {
                    // A tap only records the choice; nothing is saved until OK.
                    activity.pendingIndex = which;
                    activity.pendingTheme = THEMES[which];
                })
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // OK with no tap in this dialog leaves pendingTheme null and does nothing.
                    if (activity.pendingTheme != null) {
                        activity.preferences.edit().putString("theme", activity.pendingTheme).apply();
                        // For example, picking "dark" stores "dark" and applies MODES[1],
                        // MODE_NIGHT_YES.
                        AppCompatDelegate.setDefaultNightMode(MODES[activity.pendingIndex]);
                    }
                })
                .create();
        activity.dialog.show();
    }
}
