/*
 * Builds the main screen, a drawer layout with a toolbar and a navigation view, and checks that
 * each required view exists before any setup runs. Once the checks pass, it places HomeFragment in
 * the fragment container and hands navigation selections to NavigationItemListener. Pressing back
 * opens a custom exit dialog, and what happens next depends on that dialog's two buttons. The
 * locale is applied in two places: attachBaseContext wraps the base context, and the saved
 * language preference is applied again on every resume.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.ixrilin.casttotvs.ActivityMainBinding;
import com.ixrilin.casttotvs.AppBarBinding;
import com.ixrilin.casttotvs.AppInitializer;
import com.ixrilin.casttotvs.CastClickListener;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NavigationItemListener;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ViewFinder;
import com.ixrilin.casttotvs.ui.home.HomeFragment;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Assigned only after onCreate finds every required view; onOptionsItemSelected reads its
     * drawer layout, so it must not be used before a successful onCreate.
     */
    public ActivityMainBinding binding;
    /**
     * Holds the dialog from the most recent back press; each press builds and shows a new dialog
     * and overwrites this reference.
     */
    public AlertDialog exitDialog;

    @Override
    public final void onBackPressed() {
        // Super is not called here, so back alone does not finish the activity; the outcome is
        // left to the listeners on the dialog's cancel and OK buttons.
        View dialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        View buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonCancel.setOnClickListener(new CastClickListener(2, this));
        buttonOk.setOnClickListener(new ClickDispatcher(3, this));
        // custom content view of the dialog
        builder.setView(dialogView);
        this.exitDialog = builder.create();
        // A transparent background inset by 40 pixels on each side leaves a see-through margin
        // around the inflated layout, so the layout's own background shows instead of the default
        // dialog frame.
        this.exitDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40));
        this.exitDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Records which required view is absent so the exception at the end can name it: it stays
        // app_bar_main when the app bar is missing and becomes nav_view when the navigation view
        // is missing, while a missing toolbar throws straight away with its own name.
        int missingId = R.id.app_bar_main;
        View appBar = ViewFinder.findChildViewById(root, R.id.app_bar_main);
        if (appBar != null) {
            Toolbar toolbar = ViewFinder.findChildViewById(appBar, R.id.toolbar);
            if (toolbar == null) {
                String resourceName = appBar.getResources().getResourceName(R.id.toolbar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            AppBarBinding appBarBinding = new AppBarBinding((CoordinatorLayout) appBar, toolbar);
            // The root itself is the drawer layout and goes into the binding twice, once as its
            // root and once as its drawer field.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            NavigationView navigationView = ViewFinder.findChildViewById(root, R.id.nav_view);
            if (navigationView != null) {
                this.binding = new ActivityMainBinding(drawerLayout, appBarBinding, drawerLayout, navigationView);
                setContentView(drawerLayout);
                getDelegate().setSupportActionBar(this.binding.appBarMain.toolbar);
                getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                AppInitializer appInitializer = new AppInitializer(this);
                // Errors from initialization are printed and swallowed, so the drawer, fragment
                // and navigation setup below still run.
                try {
                    appInitializer.initialize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DrawerLayout drawer = this.binding.drawerLayout;
                NavigationView navView = this.binding.navView;
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                        this.binding.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                // Registering the toggle as a drawer listener lets the toolbar icon follow the
                // drawer as it opens and closes.
                drawer.addDrawerListener(toggle);
                // sync the toggle with the current state of the start drawer
                toggle.syncState();
                getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes any fragment already in fragment_container, so after each
                // onCreate HomeFragment is the one shown there.
                fragmentTransaction.replace(R.id.fragment_container, new HomeFragment());
                fragmentTransaction.commit();
                // The listener gets the drawer as well as the activity.
                navView.setNavigationItemSelectedListener(new NavigationItemListener(this, drawer));
                return;
            }
            missingId = R.id.nav_view;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapping happens before super, so the activity starts out with the context that
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_activity, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            // The settings item is handed the drawer layout too; in both branches the method
            // returns whatever super returns.
            CastHelper.openSettings(this, this.binding.drawerLayout);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The language is read from the private preferences file "language" under key
        // "selectedlanguage", falling back to an empty string when nothing is stored, and it is
        // applied again each time the activity resumes.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }
}
