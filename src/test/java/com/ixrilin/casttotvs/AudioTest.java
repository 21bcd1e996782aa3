/*
 * Checks the audio screen against a provider seeded in setUp with four audio rows: three are
 * music, split across two folders, and one is not. The test builds audioActivity and reads the
 * folder spinner and the list. It then drives a row tap, the option popup's cast and delete
 * entries, and the back button, running the main looper between steps.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Audio screen (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    Application app;
    File root;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the ads-off value is in place before the activity reads
        // it. The back check at the end relies on it.
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
        // Registers MediaStoreFake under the media authority, so the inserts below and the
        // screen's MediaStore.Audio queries both reach it.
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        // Resets the static INSTANCE, so nothing an earlier test left there is used with this
        // test's fresh provider.
        AudioMediaStore.INSTANCE = null;
        root = app.getExternalFilesDir(null);
        // bravo is inserted before alpha to check the list's order. ring has is_music 0 and must
        // not appear anywhere.
        addAudio("Music/bravo.mp3", "Bravo", "Bob", 1);
        addAudio("Podcasts/talk.mp3", "Talk", "Cy", 1);
        addAudio("Music/alpha.mp3", "Alpha", "Ann", 1);
        addAudio("Music/ring.mp3", "Ring", "Phone", 0);
    }

    /**
     * Writes a 64-byte file so the row's _data names an existing file. It then inserts the path,
     * title, artist, a shared album_id of 7 and the music flag.
     */
    private void addAudio(String name, String title, String artist, int isMusic) throws Exception {
        File file = new File(root, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("title", title);
        row.put("artist", artist);
        row.put("album_id", 7);
        row.put("is_music", isMusic);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static void idle() {
        // Advances 600 ms of looper time, so posted and shortly delayed work on the screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(RecyclerView recycler, int position, int id) {
        // The recycler must be laid out first, because findViewHolderForAdapterPosition returns
        // null for a position that has no bound view.
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void foldersTitlesTapCastsAndOptionDeleteRemovesTheRow() {
        audioActivity activity = Robolectric.buildActivity(audioActivity.class).setup().get();
        idle();
        // "All Audio" and each folder; the non-music file is left out
        Spinner spinner = activity.findViewById(R.id.folder_selector);
        // 3 spinner entries are All Audio, Music and Podcasts. The list's 3 items are the music
        // files: bravo, talk and alpha, with ring left out.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("All Audio", spinner.getAdapter().getItem(0));
        assertEquals("Music", spinner.getAdapter().getItem(1));
        assertEquals("Podcasts", spinner.getAdapter().getItem(2));
        RecyclerView recycler = activity.findViewById(R.id.video_recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());

        // Selecting Music leaves alpha and bravo in file-name order. The title view shows the file
        // name, not the title column.
        spinner.setSelection(1);
        idle();
        PhotosTest.layOut(recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("alpha.mp3", text(recycler, 0, R.id.title));
        assertEquals("Ann", text(recycler, 0, R.id.artist));
        assertEquals("bravo.mp3", text(recycler, 1, R.id.title));
        assertEquals("Bob", text(recycler, 1, R.id.artist));

        // a tap casts
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A plain tap on a row opens the system cast settings.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // options: cast
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgOption).performClick();
        // The popup is reached through the application's shadow, which records the latest popup
        // window.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.optionCast).performClick();
        // Choosing an option dismisses the popup before the cast settings are started.
        assertFalse(popup.isShowing());
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // options: delete, confirmed, removes bravo's row from the list and the store
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgOption).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.optionDelete).performClick();
        assertTrue(activity.deleteDialog.isShowing());
        // Confirming the delete removes the row. idle lets the removal reach the adapter before
        // the list is laid out again.
        activity.deleteDialog.findViewById(R.id.btnDeleteYes).performClick();
        idle();
        assertFalse(activity.deleteDialog.isShowing());
        PhotosTest.layOut(recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("alpha.mp3", text(recycler, 0, R.id.title));
        // Querying by title checks that the row left the content provider, not only the adapter.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "title = ?", new String[]{"Bravo"}, null)) {
            assertEquals(0, c.getCount());
        }

        // back goes through the gate (ads off: at once)
        activity.findViewById(R.id.imgBack).performClick();
        // With ads off, back finishes the activity as soon as the looper runs.
        idle();
        assertTrue(activity.isFinishing());
    }
}
