package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.SettingActivity;
import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings screen (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;
    SharedPreferences settings;

    @Before
    public void adsOff() throws Exception {
        // Activities of earlier tests in this JVM stay registered with AppCompat; a night-mode
        // change would recreate those dead activities too.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
        settings = app.getSharedPreferences("SettingScreen", Context.MODE_PRIVATE);
    }

    private void pickTheme(SettingActivity activity, int index) {
        activity.findViewById(R.id.llTheme).performClick();
        activity.dialog.getListView().performItemClick(null, index, index);
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeDarkThenLightIsAppliedSavedAndReadOnTheNextStart() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        pickTheme(activity, 1);
        assertEquals("dark", settings.getString("theme", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // a pick left with Back is not saved by a later OK with no new pick
        activity.findViewById(R.id.llTheme).performClick();
        activity.dialog.getListView().performItemClick(null, 0, 0);
        activity.dialog.cancel();
        activity.findViewById(R.id.llTheme).performClick();
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dark", settings.getString("theme", ""));
        pickTheme(activity, 0);
        assertEquals("light", settings.getString("theme", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // the next start reads the saved theme again
        settings.edit().putString("theme", "dark").commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void seekStepAndAutoPlayReachThePlayerRowsOpenTheirScreensBackGoesHome() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.llForwardRewind).performClick();
        activity.dialog.getListView().performItemClick(null, 2, 2);
        assertEquals(15000, settings.getInt("seekStep", 0));
        assertFalse(activity.dialog.isShowing());

        SwitchCompat autoPlay = activity.findViewById(R.id.switchAutoPlay);
        assertFalse(autoPlay.isChecked());
        autoPlay.performClick();
        assertTrue(settings.getBoolean("isAutoPlay", false));
        autoPlay.performClick();
        assertFalse(settings.getBoolean("isAutoPlay", true));
        autoPlay.performClick();

        File video = new File(app.getFilesDir(), "clip.mp4");
        new FileOutputStream(video).close();
        ArrayList<String> videos = new ArrayList<>();
        videos.add(Uri.fromFile(video).toString());
        RecentVideoPlayerActivity player = Robolectric.buildActivity(RecentVideoPlayerActivity.class,
                new Intent(app, RecentVideoPlayerActivity.class).putStringArrayListExtra("videos", videos)).setup().get();
        assertEquals(15000, player.seekStep);
        assertTrue(player.autoPlay);

        activity.findViewById(R.id.llLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.imgCast).performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
