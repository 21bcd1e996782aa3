/*
 * Handles the start screen's secondary buttons. Action 0 opens the privacy-policy address from
 * R.string.privacy_policy_url with ACTION_VIEW. Action 1 dismisses the exit dialog. Every other
 * action closes the permission dialog and opens this app's system details page, where permissions
 * can be granted by hand.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ixrilin.casttotvs.activity.StartActivity;

/**
 * The start screen's secondary buttons: 0 opens the privacy policy, 1 cancels the exit dialog,
 * 2 (permission dialog) opens the app's system settings to grant the refused permissions.
 */
public class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int action;

    public StartClickListener(StartActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // ACTION_VIEW lets the system choose which app opens the address.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
                break;
            case 1:
                activity.exitDialog.dismiss();
                break;
            default:
                activity.permissionDialog.dismiss();
                // The uri is package:<this app's package>, which points the details screen at this
                // app.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                break;
        }
    }
}
