package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Videos screen: folders, grid, delete, add to a playlist, info, play (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    Application app;
    File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ads_data", 0).edit().putString("isAdsOn", "0").commit();
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        root = app.getExternalFilesDir(null);
        VideoMediaLoader.INSTANCE = null;
    }

    /** Makes a video file (unless missing) and its MediaStore row. */
    static String addVideo(Application app, File dir, String name, boolean missing) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        if (!missing) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1536]);
            }
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("_size", 1536);
        values.put("duration", 12000);
        values.put("width", 640);
        values.put("height", 360);
        return app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values).toString();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    videoActivity start() {
        videoActivity activity = Robolectric.buildActivity(videoActivity.class).setup().get();
        idle(600);
        return activity;
    }

    @Test
    public void foldersInSpinnerAndChosenFolderInGrid() throws Exception {
        addVideo(app, new File(root, "Movies"), "m1.mp4", false);
        addVideo(app, new File(root, "Movies"), "m2.mp4", false);
        addVideo(app, new File(root, "Camera"), "c1.mp4", false);
        videoActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.folder_selector);
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("All Videos", spinner.getAdapter().getItem(0));
        RecyclerView grid = activity.findViewById(R.id.video_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());

        int camera = spinner.getAdapter().getItem(1).equals("Camera") ? 1 : 2;
        spinner.setSelection(camera);
        idle(600);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("c1.mp4", ((TextView) row(grid, 0).findViewById(R.id.title)).getText().toString());

        // a tap plays the video in the player
        row(grid, 0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RecentVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.videoItems.get(0).uri, intent.getStringArrayListExtra("videos").get(0));
    }

    @Test
    public void missingFileIsPrunedAndDeleteRemovesVideo() throws Exception {
        addVideo(app, new File(root, "Movies"), "gone.mp4", true);
        addVideo(app, new File(root, "Movies"), "gone2.mp4", true);
        addVideo(app, new File(root, "Movies"), "m1.mp4", false);
        addVideo(app, new File(root, "Movies"), "m2.mp4", false);
        addVideo(app, new File(root, "Movies"), "clip", false);
        videoActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.video_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        // the user picks the folder: its own view drops both neighbouring missing files too
        Spinner spinner = activity.findViewById(R.id.folder_selector);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        idle(600);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (VideoItem video : activity.videoItems) {
            assertFalse(video.name.equals("gone.mp4"));
        }

        String path = activity.videoItems.get(0).path;
        row(grid, 0).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvDelete).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(activity.dialog.isShowing());
        Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{path}, null);
        assertEquals(0, cursor.getCount());
        cursor.close();

        // a video whose name has no extension is deleted from the video store as well
        int clip = activity.videoItems.get(0).name.equals("clip") ? 0 : 1;
        row(grid, clip).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvDelete).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(new File(root, "Movies/clip").exists());
    }

    @Test
    public void addToNewPlaylistOnceAndRefuseRepeat() throws Exception {
        addVideo(app, new File(root, "Movies"), "m1.mp4", false);
        videoActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.video_recycler);

        // an empty name is refused, then a playlist is created from the dialog
        row(grid, 0).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvPlaylist).performClick();
        activity.dialog.findViewById(R.id.btnCreate).performClick();
        assertEquals(app.getString(R.string.enter_a_playlist_name), ShadowToast.getTextOfLatestToast());
        row(grid, 0).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvPlaylist).performClick();
        ((TextView) activity.dialog.findViewById(R.id.edtCreatePlaylist)).setText("Road 'trip'");
        activity.dialog.findViewById(R.id.btnCreate).performClick();
        assertEquals("Road 'trip'", activity.historyDbHelper.getPlaylistNames().get(0));

        // adding with no playlist chosen is refused
        row(grid, 0).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvPlaylist).performClick();
        activity.dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please Select PlayList", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 2; i++) {
            row(grid, 0).findViewById(R.id.imgOption).performClick();
            activity.dialog.findViewById(R.id.tvPlaylist).performClick();
            ListView list = activity.dialog.findViewById(R.id.lvPlaylists);
            list.performItemClick(null, 0, 0);
            activity.dialog.findViewById(R.id.btnAdd).performClick();
        }
        assertEquals("This Video Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.historyDbHelper.getPlaylistVideos("Road 'trip'").size());
        assertEquals(activity.videoItems.get(0).path, activity.historyDbHelper.getPlaylistVideos("Road 'trip'").get(0).path);
        assertEquals("640 X 360", activity.historyDbHelper.getPlaylistVideos("Road 'trip'").get(0).dimension);
    }

    @Test
    public void infoDialogShowsNamePathAndSize() throws Exception {
        addVideo(app, new File(root, "Movies"), "m1.mp4", false);
        videoActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.video_recycler);
        row(grid, 0).findViewById(R.id.imgOption).performClick();
        activity.dialog.findViewById(R.id.tvInfo).performClick();
        idle(0);
        View info = activity.getSupportFragmentManager().findFragmentByTag("info").getView();
        assertEquals("m1.mp4", ((TextView) info.findViewById(R.id.filename)).getText().toString());
        assertEquals(new File(root, "Movies/m1.mp4").getPath(), ((TextView) info.findViewById(R.id.fullpath)).getText().toString());
        assertEquals("1.50 KB", ((TextView) info.findViewById(R.id.size)).getText().toString());
        assertTrue(info.isShown() || info.getParent() != null);
    }
}
