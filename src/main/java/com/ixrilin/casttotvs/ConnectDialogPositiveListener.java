/*
 * A dialog button listener that reads neither the dialog nor which button was pressed, so any
 * button it is set on launches the same settings screen through the held activity.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The offline dialog's "Connect to WIFI": opens the system's Wi-Fi settings.
 */
public class ConnectDialogPositiveListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConnectDialogPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
