/*
 * Handles a tap by calling the audio screen's onBackPressed, whatever the stored action value is.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;

/**
 * The audio screen's back button (action 0): back through the screen's ad gate.
 */
public class ClickHandler implements View.OnClickListener {
    public final audioActivity activity;
    public final int action;

    public ClickHandler(audioActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
