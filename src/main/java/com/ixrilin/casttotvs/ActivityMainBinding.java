/*
 * Holds the main screen's views as final fields set once by the constructor, so the activity
 * reaches the drawer, its navigation view and the included app bar without looking them up.
 */
package com.ixrilin.casttotvs;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of R.layout.activity_main, as view binding generates them.
 */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    public final AppBarBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout rootView, AppBarBinding appBarMain, DrawerLayout drawerLayout,
            NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
