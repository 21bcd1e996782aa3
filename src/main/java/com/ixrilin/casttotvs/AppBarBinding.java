/*
 * Holds the app bar layout's coordinator root and its toolbar as final fields, set once so callers
 * can reach the toolbar directly.
 */
package com.ixrilin.casttotvs;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of R.layout.app_bar_main, as view binding generates them.
 */
public final class AppBarBinding {
    public final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    public AppBarBinding(CoordinatorLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }
}
