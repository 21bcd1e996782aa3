/*
 * Reaches the image viewer through the page callback's outer field and dismisses its infoDialog,
 * which has to exist by the time OK can be tapped.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.view.View;

/**
 * The image info dialog's OK button: closes the dialog.
 */
public class InfoOkClickListener implements View.OnClickListener {
    public final ImageViewverActivity.PageChangeCallback pageCallback;

    public InfoOkClickListener(ImageViewverActivity.PageChangeCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public void onClick(View view) {
        pageCallback.outer.infoDialog.dismiss();
    }
}
