/*
 * Exercises the playlist list screen, one playlist's video screen, and the add path from the
 * videos screen. The first test takes the list screen through create, a refused empty name,
 * rename, a refused duplicate rename and delete. It checks the in-memory names, what the database
 * returns and the placeholder views. The second adds two one-byte files through
 * VideoItemClickListener and removes one from disk. It then checks that both screens drop entries
 * whose files are gone, that rows open their playlist, and that playback receives the remaining
 * uris. The helpers lay out the RecyclerView and drive the shared name dialog and each row's popup
 * menu.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.activity.PlayListVideosActivity;
import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Playlists (issue 10): the list screen, its dialog and row menu, and one playlist's videos. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    Application app;

    @Before
    public void adsOff() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before any screen is built.
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // Exact 480x800 measure and layout make the RecyclerView create its row views; getChildAt
        // returns null without it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Types name into the open name dialog and presses OK. */
    private static void enterName(PlayListActivity a, String name) {
        // Create and rename share a.dialog, so a click that opens it must come first. It is
        // dismissed after OK even when the name is refused.
        AlertDialog dialog = a.dialog;
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtCreatePlaylist)).setText(name);
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
    }

    private PopupWindow rowMenu(PlayListActivity a, int row) {
        // Lays the list out again each time, because rows change between calls. The menu is read
        // back as the application's latest PopupWindow.
        layout(a.binding.rvPlaylist);
        a.binding.rvPlaylist.getChildAt(row).findViewById(R.id.iv_playlist_menu).performClick();
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Adds a video file to a playlist from the videos screen, the way its add button does. */
    private void addFromVideosScreen(String playlist, File file) {
        // A real videoActivity is built, and then its fields are set directly, so the listener
        // sees one video and the target playlist without the screen loading anything from a store.
        ActivityController<videoActivity> screen = Robolectric.buildActivity(videoActivity.class).setup();
        videoActivity v = screen.get();
        VideoItem video = new VideoItem();
        video.path = file.getPath();
        video.uri = android.net.Uri.fromFile(file).toString();
        video.dimension = "640 X 360";
        video.duration = 61000;
        v.videoItems = new ArrayList<>(Arrays.asList(video));
        v.selectedFolder = playlist;
        v.dialog = new AlertDialog.Builder(v).create();
        new VideoItemClickListener(v, 0, 1).onClick(null);
        // The screen is torn down so it does not stay alive while later screens are built.
        screen.pause().stop().destroy();
    }

    private File videoFile(String name) throws IOException {
        // One byte is enough, because only whether the file exists decides pruning.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    @Test
    public void createRefuseEmptyRenameAndDelete() {
        PlayListActivity a = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        // With no playlists, the placeholder and Create are shown and the list is hidden.
        assertEquals(View.VISIBLE, a.binding.imgNoPlaylist.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnCreatePlaylist.getVisibility());
        assertEquals(View.GONE, a.binding.rvPlaylist.getVisibility());

        a.binding.btnCreatePlaylist.performClick();
        enterName(a, "Road");
        assertEquals(View.VISIBLE, a.binding.rvPlaylist.getVisibility());
        assertEquals(View.GONE, a.binding.imgNoPlaylist.getVisibility());
        assertEquals(View.GONE, a.binding.btnCreatePlaylist.getVisibility());

        a.binding.imgAdd.performClick();
        // An empty name is refused with a toast, and the database still holds only Road.
        enterName(a, "");
        assertEquals("Enter playlist name", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Road"), a.playlistDatabase.getPlaylistNames());

        a.binding.imgAdd.performClick();
        enterName(a, "Gym");
        // Names come back in the order they were created.
        assertEquals(Arrays.asList("Road", "Gym"), a.playlistDatabase.getPlaylistNames());
        layout(a.binding.rvPlaylist);
        assertEquals(2, a.binding.rvPlaylist.getChildCount());
        assertEquals("Gym", ((TextView) a.binding.rvPlaylist.getChildAt(1).findViewById(R.id.tv_playlist_name)).getText().toString());

        rowMenu(a, 0).getContentView().findViewById(R.id.ll_rename).performClick();
        // Rename fills the field with the row's current name, and OK replaces it in place: Road
        // becomes Run at index 0.
        assertEquals("Road", ((EditText) a.dialog.findViewById(R.id.edtCreatePlaylist)).getText().toString());
        enterName(a, "Run");
        assertEquals(Arrays.asList("Run", "Gym"), a.playlistDatabase.getPlaylistNames());
        // a rename onto a taken name is refused and the list stays
        rowMenu(a, 1).getContentView().findViewById(R.id.ll_rename).performClick();
        enterName(a, "Run");
        // Gym renamed to the taken Run is refused, and the in-memory list keeps both names
        // unchanged.
        assertEquals(Arrays.asList("Run", "Gym"), a.playlistNames);

        rowMenu(a, 1).getContentView().findViewById(R.id.ll_delete).performClick();
        assertEquals(Arrays.asList("Run"), a.playlistDatabase.getPlaylistNames());
        layout(a.binding.rvPlaylist);
        assertEquals(1, a.binding.rvPlaylist.getChildCount());

        // the list comes back from the database on a new start
        PlayListActivity again = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        assertEquals(Arrays.asList("Run"), again.playlistNames);
        assertEquals(View.VISIBLE, again.binding.rvPlaylist.getVisibility());

        // deleting the last one shows the placeholder and Create, as on a first visit
        rowMenu(a, 0).getContentView().findViewById(R.id.ll_delete).performClick();
        assertEquals(View.GONE, a.binding.rvPlaylist.getVisibility());
        assertEquals(View.VISIBLE, a.binding.imgNoPlaylist.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnCreatePlaylist.getVisibility());
    }

    @Test
    public void aPlaylistOpensWithItsVideosAndGoneFilesArePruned() throws IOException {
        // The playlist is created through HistoryDbHelper, whose data the screens read back.
        new HistoryDbHelper(app).addPlaylist("Road");
        File kept = videoFile("kept.mp4");
        File gone = videoFile("gone.mp4");
        addFromVideosScreen("Road", kept);
        addFromVideosScreen("Road", gone);
        assertEquals(2, new HistoryDbHelper(app).getPlaylistVideos("Road").size());
        // Its row stays in the playlist until a screen prunes it.
        assertTrue(gone.delete());

        // the list screen prunes on start, and a row opens its playlist
        PlayListActivity a = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        // Starting the list screen removes the entry for the missing file, so Road goes from 2
        // entries to 1.
        assertEquals(1, a.playlistDatabase.getPlaylistVideos("Road").size());
        layout(a.binding.rvPlaylist);
        a.binding.rvPlaylist.getChildAt(0).performClick();
        // A row opens PlayListVideosActivity for a result and passes the playlist name as
        // tableName.
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PlayListVideosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Road", open.getStringExtra("tableName"));

        // back from a playlist reloads the list; its rows then open through the ad gate
        a.playlistDatabase.addPlaylist("Gym");
        shadowOf(a).receiveResult(open, android.app.Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Road", "Gym"), a.playlistNames);
        layout(a.binding.rvPlaylist);
        // This row's open only starts after the main looper has run, with request code 101 and Gym
        // as tableName.
        a.binding.rvPlaylist.getChildAt(1).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult gated = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(101, gated.requestCode);
        assertEquals("Gym", gated.intent.getStringExtra("tableName"));
        a.binding.imgCast.performClick();
        assertEquals(android.provider.Settings.ACTION_CAST_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // The header shows the playlist name, and the empty view is hidden while the screen loads.
        PlayListVideosActivity v = Robolectric.buildActivity(PlayListVideosActivity.class, open).setup().get();
        assertEquals("Road", v.binding.folderSelector.getText().toString());
        assertEquals(View.GONE, v.binding.llEmptyView.getVisibility());
        // Moves the main looper's clock on by one second, so work the screen has delayed runs
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = v.binding.rvPlaylistVideo;
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("kept.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent play = shadowOf(v).getNextStartedActivity();
        assertEquals(RecentVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets a list of the stored uri strings, here only kept.mp4's file uri.
        assertEquals(Arrays.asList(android.net.Uri.fromFile(kept).toString()), play.getStringArrayListExtra("videos"));

        // the playlist screen prunes by itself too: its count is taken before, the list after
        assertTrue(kept.delete());
        PlayListVideosActivity w = Robolectric.buildActivity(PlayListVideosActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, w.binding.rvPlaylistVideo.getAdapter().getItemCount());
        assertEquals(0, w.playlistDatabase.getPlaylistVideos("Road").size());

        // an empty playlist shows the empty view; back leaves through the gate
        PlayListVideosActivity empty = Robolectric.buildActivity(PlayListVideosActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.binding.llEmptyView.getVisibility());
        empty.binding.imgBack.performClick();
        idle();
        assertTrue(empty.isFinishing());
    }
}
