/*
 * Handles selections in the home drawer. Each known item id starts its activity on top of the
 * current one, without finishing it, and the drawer closes after every selection. Unknown ids only
 * close the drawer.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.activity.RecentVideosActivity;
import com.ixrilin.casttotvs.activity.SettingActivity;

/**
 * Drawer items of the home screen: opens the item's screen (home stays) and closes the drawer.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Activity activity;
    public final DrawerLayout drawer;

    public NavigationItemListener(Activity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_recent) {
            activity.startActivity(new Intent(activity, RecentVideosActivity.class));
        } else if (id == R.id.nav_playlist) {
            activity.startActivity(new Intent(activity, PlayListActivity.class));
        } else if (id == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
        // The drawer closes for every id, including ones with no matching screen.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to mark the item as selected, even when the id
        // matched nothing.
        return true;
    }
}
