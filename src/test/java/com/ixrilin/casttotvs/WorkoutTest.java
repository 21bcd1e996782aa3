package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixrilin.casttotvs.workout.activity.LevelActivity;
import com.ixrilin.casttotvs.workout.activity.MainActivity;
import com.ixrilin.casttotvs.workout.activity.StartStopWorkActivity;
import com.ixrilin.casttotvs.workout.activity.SummaryActivity;
import com.ixrilin.casttotvs.workout.activity.WorkDescriptionActivity;
import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Workout trainer (issue 13): categories, levels, exercises, description, workout, summary. */
@RunWith(RobolectricTestRunner.class)
// the workout clock reads System.currentTimeMillis: instrumented, it follows the test's clock
@Config(instrumentedPackages = "com.ixrilin.casttotvs.workout.activity")
public class WorkoutTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
        WorkoutState.currentPosition = 0;
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Category ARM, level 3, through the real screens; returns the exercise list's start intent. */
    private Intent walkToStart() throws Exception {
        MainActivity categories = Robolectric.buildActivity(MainActivity.class).setup().get();
        int clicks = AppStartup.clickCount;
        ((GridView) categories.findViewById(R.id.listOfCategory)).getChildAt(1).performClick();
        assertEquals(clicks == 10 ? 1 : clicks + 1, AppStartup.clickCount);
        assertEquals("ARM\nWORKOUT", WorkoutState.selectedCategory);
        Intent toLevels = next();
        assertEquals(LevelActivity.class.getName(), toLevels.getComponent().getClassName());

        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, toLevels).setup().get();
        assertEquals("ARM WORKOUT", text(levels, R.id.folder_selector));
        ListView levelList = levels.findViewById(R.id.listOfLevel);
        assertEquals(10, levelList.getAdapter().getCount());
        levelList.getChildAt(2).performClick();
        assertEquals(3, WorkoutState.selectedLevel);
        Intent toList = next();
        assertEquals(WorkOutListByLevelActivity.class.getName(), toList.getComponent().getClassName());

        WorkOutListByLevelActivity list = Robolectric.buildActivity(WorkOutListByLevelActivity.class, toList).setup().get();
        assertEquals("Level 3", text(list, R.id.folder_selector));
        assertEquals("ARM WORKOUT", text(list, R.id.txtCategoryName));
        // the rows are the DATA rows of ARM / Level 3, with "x" counts as they are and seconds as 00:ss
        List<String> expected = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("workout.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT Title, NofTime FROM DATA WHERE Category=? AND Level=?", new String[]{"ARM", "Level 3"})) {
            while (c.moveToNext()) {
                expected.add(c.getString(0) + " " + (c.getString(1).contains("x") ? c.getString(1) : "00:" + c.getString(1)));
            }
        }
        assertTrue(expected.size() >= 2);
        assertEquals(expected.size() + " Workouts", text(list, R.id.txtWorkOutsNo));
        ListView rows = list.findViewById(R.id.listOfWorkouts);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            shown.add(((TextView) row.findViewById(R.id.txtWorkOutsName)).getText() + " " + ((TextView) row.findViewById(R.id.txtTime)).getText());
            // each exercise plays the frames of its assets folder
            assertTrue(((AnimationDrawable) row.findViewById(R.id.imgWorkOuts).getBackground()).getNumberOfFrames() > 0);
        }
        assertEquals(expected, shown);

        rows.getChildAt(1).performClick();
        assertEquals(1, WorkoutState.selectedWorkoutIndex);
        Intent toDescription = next();
        assertEquals(WorkDescriptionActivity.class.getName(), toDescription.getComponent().getClassName());
        assertEquals(expected.size(), ((ArrayList<?>) toDescription.getSerializableExtra("ArrOfWorkListDetails")).size());

        list.findViewById(R.id.btnStart).performClick();
        Intent toWorkout = next();
        assertEquals(StartStopWorkActivity.class.getName(), toWorkout.getComponent().getClassName());
        assertEquals(expected.size(), ((ArrayList<?>) toWorkout.getSerializableExtra("ArrayOfImages")).size());
        return toWorkout;
    }

    @Test
    public void categoryLevelExercisesDescriptionWorkoutSummaryTryAgain() throws Exception {
        Intent toWorkout = walkToStart();
        ArrayList<?> steps = (ArrayList<?>) toWorkout.getSerializableExtra("ArrayOfWorkDetails");
        int n = steps.size();

        // description pager from the first exercise: previous/next stop at the ends
        WorkoutState.selectedWorkoutIndex = 0;
        Intent description = new Intent(app, WorkDescriptionActivity.class)
                .putExtra("ArrOfWorkListDetails", steps).putExtra("ArrOfImages", toWorkout.getSerializableExtra("ArrayOfImages"));
        WorkDescriptionActivity pager = Robolectric.buildActivity(WorkDescriptionActivity.class, description).setup().get();
        View prev = pager.findViewById(R.id.imgPrev), nextButton = pager.findViewById(R.id.imgNext);
        assertEquals("1/" + n, text(pager, R.id.txtNoOfWorkOut));
        assertEquals(View.GONE, prev.getVisibility());
        pager.findViewById(R.id.imgPrev).performClick();
        assertEquals("1/" + n, text(pager, R.id.txtNoOfWorkOut));
        for (int i = 2; i <= n + 1; i++) {
            nextButton.performClick();
        }
        assertEquals(n + "/" + n, text(pager, R.id.txtNoOfWorkOut));
        assertEquals(n - 1, pager.viewPager.getCurrentItem());
        assertEquals(View.GONE, nextButton.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        prev.performClick();
        assertEquals((n - 1) + "/" + n, text(pager, R.id.txtNoOfWorkOut));
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        // opened on the last exercise: no next arrow from the start
        WorkoutState.selectedWorkoutIndex = n - 1;
        WorkDescriptionActivity atEnd = Robolectric.buildActivity(WorkDescriptionActivity.class, description).setup().get();
        assertEquals(View.GONE, atEnd.findViewById(R.id.imgNext).getVisibility());

        // the workout: every step, with a rest between, the clock not counting the rests
        ActivityController<StartStopWorkActivity> workScreen = Robolectric.buildActivity(StartStopWorkActivity.class, toWorkout).setup();
        StartStopWorkActivity work = workScreen.get();
        View doWork = work.findViewById(R.id.rltDoWork), rest = work.findViewById(R.id.rltStopWork);
        idle(20_500);
        assertEquals("00:20", text(work, R.id.txtTimer));
        View done = work.findViewById(R.id.imgNext), skip = work.findViewById(R.id.btnSkip);
        for (int step = 1; step < n; step++) {
            done.performClick();
            assertEquals(step, WorkoutState.currentPosition);
            assertEquals(step, work.doWorkPager.getCurrentItem());
            assertEquals(View.VISIBLE, rest.getVisibility());
            assertEquals(View.GONE, doWork.getVisibility());
            idle(10_500);
            assertEquals("20", text(work, R.id.txtCountDown));
            if (step == 1) {
                workScreen.pause().resume(); // the app leaves and comes back during the rest
                idle(20_000); // the rest ends by itself after 30 s
            } else {
                skip.performClick(); // skip returns at once
            }
            assertEquals(View.VISIBLE, doWork.getVisibility());
            idle(20_000);
        }
        // previous steps back, into the rest before the step before
        work.findViewById(R.id.imgPrev).performClick();
        assertEquals(n - 2, WorkoutState.currentPosition);
        assertEquals(View.VISIBLE, rest.getVisibility());
        skip.performClick();
        done.performClick();
        skip.performClick();
        String duration = text(work, R.id.txtTimer);
        int seconds = Integer.parseInt(duration.substring(0, 2)) * 60 + Integer.parseInt(duration.substring(3));
        assertTrue(duration, Math.abs(seconds - 20 * n) <= 1);
        done.performClick();
        Intent toSummary = next();
        assertEquals(SummaryActivity.class.getName(), toSummary.getComponent().getClassName());
        assertTrue(work.isFinishing());

        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, toSummary).setup().get();
        assertEquals(String.valueOf(n), text(summary, R.id.txtTotalNoOfLevel));
        assertEquals(duration, text(summary, R.id.txtDurationTime));
        assertEquals("3", text(summary, R.id.txtLevelNo));
        assertEquals("Level 3", text(summary, R.id.folder_selector));
        summary.findViewById(R.id.btnTryAgain).performClick();
        Intent again = next();
        assertEquals(StartStopWorkActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(steps, again.getSerializableExtra("ArrayOfWorkDetails"));
        assertEquals(0, WorkoutState.currentPosition);
        StartStopWorkActivity second = Robolectric.buildActivity(StartStopWorkActivity.class, again).setup().get();
        assertEquals(0, second.doWorkPager.getCurrentItem());
    }

    @Test
    public void pauseShowsDescriptionAndSoundToggleStopsSpeech() throws Exception {
        Intent toWorkout = walkToStart();
        @SuppressWarnings("unchecked")
        ArrayList<java.util.HashMap<String, String>> steps = (ArrayList<java.util.HashMap<String, String>>) toWorkout.getSerializableExtra("ArrayOfWorkDetails");
        ActivityController<StartStopWorkActivity> workScreen = Robolectric.buildActivity(StartStopWorkActivity.class, toWorkout).setup();
        StartStopWorkActivity work = workScreen.get();
        ShadowTextToSpeech tts = shadowOf(work.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals(java.util.Locale.UK, tts.getCurrentLanguage());
        assertEquals(steps.get(0).get("Title"), tts.getLastSpokenText());

        // pause in the rest: the dialog shows the exercise's title and description, the rest timer stops
        work.findViewById(R.id.imgNext).performClick();
        assertEquals(steps.get(1).get("Title"), tts.getLastSpokenText());
        idle(3_500);
        work.findViewById(R.id.txtPause).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(steps.get(1).get("Title"), ((TextView) dialog.findViewById(R.id.txtDescTitle)).getText().toString());
        assertEquals(steps.get(1).get("Description"), ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        String countDown = text(work, R.id.txtCountDown);
        idle(10_000);
        assertEquals(countDown, text(work, R.id.txtCountDown));
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
        idle(2_500);
        assertEquals(String.valueOf(Integer.parseInt(countDown) - 2), text(work, R.id.txtCountDown));
        work.findViewById(R.id.btnSkip).performClick();

        // help dialog on the exercise
        work.findViewById(R.id.btnHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(steps.get(1).get("Description"), ((TextView) help.findViewById(R.id.txtDescription)).getText().toString());
        help.findViewById(R.id.buttonOk).performClick();
        assertFalse(help.isShowing());

        // sound off: icon swaps, speech is flushed and the next title is not spoken
        ImageView sound = work.findViewById(R.id.imgSound);
        sound.performClick();
        assertEquals(R.drawable.img_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertEquals("", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        work.findViewById(R.id.imgNext).performClick();
        assertEquals("", tts.getLastSpokenText());
        sound.performClick();
        assertEquals(R.drawable.img_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertEquals(steps.get(2).get("Title"), tts.getLastSpokenText());
        assertNotNull(work.currentTimer);

        // leaving the screen releases the speech engine and stops the rest timer
        WorkTimer rest = work.currentTimer;
        workScreen.pause().stop().destroy();
        assertTrue(tts.isShutdown());
        assertFalse(rest.started);
    }
    @Test
    public void summaryShareAndBackAndCategoryCounterWraps() {
        WorkoutState.selectedLevel = 4;
        Intent toSummary = new Intent(app, SummaryActivity.class).putExtra("TotalNoOfWork", "3").putExtra("Duration", "01:02");
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, toSummary).setup().get();
        assertEquals("01:02", text(summary, R.id.txtDurationTime));
        summary.findViewById(R.id.btnShare).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        summary.findViewById(R.id.imgBack).performClick();
        assertEquals(WorkOutListByLevelActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(summary.isFinishing());

        // the category counter runs 1..10 and starts again
        AppStartup.clickCount = 10;
        MainActivity categories = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) categories.findViewById(R.id.listOfCategory)).getChildAt(0).performClick();
        assertEquals(1, AppStartup.clickCount);
        assertEquals("ABS\nWORKOUT", WorkoutState.selectedCategory);
    }
}
