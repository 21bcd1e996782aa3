/*
 * Bridges a key event to a click listener: only a back-key release fires the listener, with the
 * container passed as the clicked view.
 */
package com.ixrilin.casttotvs;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyHandler {
    public final ViewGroup container;
    public final View.OnClickListener backClickListener;

    public BackKeyHandler(ViewGroup container, View.OnClickListener backClickListener) {
        this.container = container;
        this.backClickListener = backClickListener;
    }

    /**
     * Returns true when the listener ran, false when none is set, and null for a null event or any
     * other key or action.
     */
    public final Boolean handleBackKey(KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backClickListener != null) {
                backClickListener.onClick(container);
                return true;
            }
            return false;
        }
        // Not a back-key release
        return null;
    }
}
