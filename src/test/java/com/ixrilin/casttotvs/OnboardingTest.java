/*
 * Walks the first-run flow through Robolectric: the permission screen, the language list, the
 * intro pager and the start screen. Each step checks what the screen stored and which activity it
 * started. Each next screen is built by hand from the intent the previous one started, so the
 * chain is followed without the system's activity stack. next skips the permission-request intents
 * that Robolectric records as started activities. adsOff runs before every test so no screen
 * starts with the isAdsOn value left by another test.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;


import com.ixrilin.casttotvs.activity.AllPermissionActivity;
import com.ixrilin.casttotvs.activity.IntroMainActivity;
import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Permissions, language, intro and start screens (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Granted all together through shadowOf(app).grantPermissions once the refusal cases have been
     * checked.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS};
    Application app;

    @Before
    public void adsOff() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before any activity is built and
        // reads it.
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
    }

    /** The next started activity, past the system's permission requests. */
    static Intent next(Activity activity) {
        // A requestPermissions call shows up as a started activity with the REQUEST_PERMISSIONS
        // action. Looping past those gives the next real screen, or null when there is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void firstRunGoesThroughPermissionsLanguageIntroAndStartToHome() {
        AllPermissionActivity permission = Robolectric.buildActivity(AllPermissionActivity.class,
                new Intent(app, AllPermissionActivity.class)).setup().get();
        ShadowActivity shadow = shadowOf(permission);
        permission.findViewById(R.id.btnStart).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // The Start button asks for permissions with request code 10 and starts no other screen
        // until the answer comes back.
        assertEquals(10, asked.requestCode);
        assertNull(next(permission));

        // a refusal asks again while the system can still ask; after "don't ask again" it moves on
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only the second entry is
        // refused. While the rationale flag for READ_MEDIA_VIDEO is true, the screen asks again:
        // the last request becomes a new object.
        permission.onRequestPermissionsResult(10, asked.requestedPermissions, new int[]{0, -1, 0, 0});
        assertNotSame(asked, shadow.getLastRequestedPermission());
        assertNull(next(permission));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, false);
        // With the rationale flag false, as after "don't ask again", the same refusal makes no new
        // request and moves on to LanguageActivity.
        asked = shadow.getLastRequestedPermission();
        permission.onRequestPermissionsResult(10, asked.requestedPermissions, new int[]{0, -1, 0, 0});
        assertSame(asked, shadow.getLastRequestedPermission());
        assertEquals(LanguageActivity.class.getName(), next(permission).getComponent().getClassName());

        shadowOf(app).grantPermissions(MEDIA);
        // With every permission granted, the screen also moves on to LanguageActivity.
        permission.onRequestPermissionsResult(10, asked.requestedPermissions, new int[]{0, 0, 0, 0});
        Intent toLanguage = next(permission);
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        ListView list = language.findViewById(R.id.languageList);
        // The list has two entries, and position 1 is Español. Tapping it stores "es" as
        // selectedlanguage and sets isLanguageSet, and only then starts IntroMainActivity.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Español", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertEquals("es", app.getSharedPreferences("language", 0).getString("selectedlanguage", ""));
        assertTrue(app.getSharedPreferences("LanguageSet", 0).getBoolean("isLanguageSet", false));
        Intent toIntro = next(language);
        assertEquals(IntroMainActivity.class.getName(), toIntro.getComponent().getClassName());

        IntroMainActivity intro = Robolectric.buildActivity(IntroMainActivity.class, toIntro).setup().get();
        TextView button = intro.findViewById(R.id.btn_id);
        // the chosen language shows on the next screen
        assertEquals("Siguiente", button.getText().toString());
        // The pager has three pages. Each click moves one page on, and on page 2 the button reads
        // Hecho. Only the click on the last page starts StartActivity, finishes the intro and
        // clears firstLaunch.
        assertEquals(0, intro.viewPager.getCurrentItem());
        button.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        button.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals("Hecho", button.getText().toString());
        assertNull(next(intro));
        button.performClick();
        Intent toStart = next(intro);
        assertEquals(StartActivity.class.getName(), toStart.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(new AppPreferences(app).sharedPreferences.getBoolean("firstLaunch", true));

        StartActivity start = Robolectric.buildActivity(StartActivity.class, toStart).setup().get();
        start.findViewById(R.id.btn_id).performClick();
        // Runs the work the click posted to the main looper; without this, next(start) would not
        // yet see the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toHome = next(start);
        assertEquals(MainActivity2.class.getName(), toHome.getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsTheIntro() {
        // With firstLaunch already false, the intro starts StartActivity and finishes during
        // setup, without showing its pages.
        new AppPreferences(app).editor.putBoolean("firstLaunch", false).commit();
        IntroMainActivity intro = Robolectric.buildActivity(IntroMainActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void startScreenRefusalShowsItsDialogAndBackItsExitDialog() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_id).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        // The start screen uses request code 30 and starts nothing until it has the answer.
        assertEquals(30, asked.requestCode);
        assertNull(next(start));

        // Refusing all three permissions shows permissionDialog. Its positive button dismisses it
        // and opens this app's details page in Settings.
        start.onRequestPermissionsResult(30, asked.requestedPermissions, new int[]{-1, -1, -1});
        assertTrue(start.permissionDialog.isShowing());
        assertNull(next(start));
        start.permissionDialog.findViewById(R.id.positiveAction).performClick();
        assertFalse(start.permissionDialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(start).getAction());

        // Back does not leave at once: it shows exitDialog. Cancel only closes the dialog, and OK
        // finishes the activity.
        start.onBackPressed();
        assertTrue(start.exitDialog.isShowing());
        start.exitDialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(start.exitDialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        start.exitDialog.findViewById(R.id.buttonOk).performClick();
        assertTrue(start.isFinishing());
    }
}
