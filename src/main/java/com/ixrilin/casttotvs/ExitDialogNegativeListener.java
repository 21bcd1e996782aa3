/*
 * Stateless: the activity to finish is recovered from the dialog itself rather than kept in a
 * field.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/**
 * The offline dialog's "Exit": closes the dialog and finishes the activity that shows it (the
 * dialog's themed context wraps that activity).
 */
public class ExitDialogNegativeListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before its activity finishes. The cast chain requires the dialog's
        // context to be a ContextWrapper whose base context is the Activity; any other context
        // throws ClassCastException.
        dialog.dismiss();
        ((Activity) ((ContextWrapper) ((Dialog) dialog).getContext()).getBaseContext()).finish();
    }
}
