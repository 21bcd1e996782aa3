/*
 * Checks the home activity: its toolbar and drawer toggle, each home card and drawer entry, the
 * exit dialog and the cast menu item. Before each test startHome switches ads off and builds
 * MainActivity2. next runs the main looper and takes one intent started anywhere in the app, so
 * each click is matched with exactly one intent or with null. Closing the drawer is animated, so
 * settle steps it before any check that it is closed.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.ixrilin.casttotvs.activity.BrowserNewActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.activity.RecentVideosActivity;
import com.ixrilin.casttotvs.activity.SettingActivity;
import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;
import com.ixrilin.casttotvs.ui.home.HomeFragment;
import com.ixrilin.casttotvs.workout.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.time.Duration;

/** Home screen, drawer, exit dialog and casting (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Application app;
    MainActivity2 activity;

    @Before
    public void startHome() {
        app = ApplicationProvider.getApplicationContext();
        // commit stores the ads-off value synchronously, before the activity is built on the next
        // line.
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's shadow rather than the activity's, so starts
        // made through any context are seen. Each call consumes one intent.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the drawer's slide animation (nothing draws here to step it). */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms advance 2 s of looper time. computeScroll moves the drawer after each
        // step.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void homeHasToolbarDrawerToggleAndHomeFragment() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() != null);
        // the toggle opens the drawer
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Passing false opens without animation, so the drawer is open at once and settle is not
        // needed.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachCardOpensItsScreen() {
        activity.findViewById(R.id.screenmirroring).performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, next().getAction());
        // cards and screens are parallel arrays. The workout card opens
        // workout.activity.MainActivity, not MainActivity2.
        int[] cards = {R.id.cardVideo, R.id.cardPhoto, R.id.cardAudio, R.id.cardbrowser, R.id.cardWorkOut};
        Class<?>[] screens = {videoActivity.class, pictureActivity.class, audioActivity.class, BrowserNewActivity.class, MainActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndClosesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_recent, R.id.nav_playlist, R.id.nav_settings};
        Class<?>[] screens = {RecentVideosActivity.class, PlayListActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            // performIdentifierAction goes through the NavigationView's listener as a tap would.
            // The drawer then closes with animation, so settle runs before the check.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // home stays on home
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Choosing home starts nothing, but the drawer still closes.
        assertNull(next());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void exitDialogCancelStaysAndOkLeavesTheApp() {
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // OK exits the process. This manager allows every permission but throws on exit, so the
        // JVM keeps running and the status can be read as "exit 1".
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            activity.exitDialog.findViewById(R.id.buttonOk).performClick();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The earlier manager is restored in finally, even when no exception came.
            System.setSecurityManager(old);
        }
        assertEquals("exit 1", exit);
        // These hold although the exit threw, so OK dismissed the dialog and finished the activity
        // before exiting.
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void castButtonOpensCastSettingsOrSaysNothingHandlesThem() {
        // The action_settings item opens the system cast settings.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(Settings.ACTION_CAST_SETTINGS, next().getAction());

        // a device without cast settings: the message shows on the screen
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), starting an intent nothing resolves throws. The screen then
        // shows a snackbar with cast_not_supported, and no intent is recorded.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertNull(next());
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.cast_not_supported), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
    }
}
