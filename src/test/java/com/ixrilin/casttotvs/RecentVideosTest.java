package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ixrilin.casttotvs.activity.RecentVideosActivity;
import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;

/** Recent videos and the video player (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class RecentVideosTest {
    Application app;
    File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ads_data", 0).edit().putString("isAdsOn", "0").commit();
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        dir = new File(app.getExternalFilesDir(null), "Movies");
        VideoMediaLoader.INSTANCE = null;
    }

    RecentVideosActivity recent() {
        RecentVideosActivity activity = Robolectric.buildActivity(RecentVideosActivity.class).setup().get();
        VideosTest.idle(1100);
        return activity;
    }

    RecentVideoPlayerActivity player(String uri) {
        ArrayList<String> uris = new ArrayList<>();
        uris.add(uri);
        Intent intent = new Intent(app, RecentVideoPlayerActivity.class).putStringArrayListExtra("videos", uris);
        return Robolectric.buildActivity(RecentVideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playedVideoIsListedAndMissingOneIsPruned() throws Exception {
        VideosTest.addVideo(app, dir, "m1.mp4", false);
        VideosTest.addVideo(app, dir, "gone.mp4", false);
        // the user plays a video from the videos screen
        videoActivity videos = Robolectric.buildActivity(videoActivity.class).setup().get();
        VideosTest.idle(600);
        RecyclerView grid = videos.findViewById(R.id.video_recycler);
        VideosTest.row(grid, 1).performClick();
        Robolectric.buildActivity(RecentVideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VideosTest.row(grid, 0).performClick();
        Robolectric.buildActivity(RecentVideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // then the file of one of them goes away
        new File(dir, "gone.mp4").delete();

        RecentVideosActivity activity = recent();
        RecyclerView list = activity.findViewById(R.id.rvPlaylistVideo);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("m1.mp4", ((TextView) VideosTest.row(list, 0).findViewById(R.id.title)).getText().toString());
        assertEquals(1, activity.videoStore.getVideos().size());

        // a tap plays it again
        VideosTest.row(list, 0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RecentVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void clearAndDeleteFromRowMenu() throws Exception {
        HistoryDbHelper store = new HistoryDbHelper(app);
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            VideosTest.addVideo(app, dir, name, false);
            store.insert(new File(dir, name).getPath());
        }
        RecentVideosActivity activity = recent();
        RecyclerView list = activity.findViewById(R.id.rvPlaylistVideo);

        // clear: the entry leaves the list, the file stays
        VideosTest.row(list, 0).findViewById(R.id.imgMore).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_clear).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, store.getVideos().size());
        assertTrue(new File(dir, "c.mp4").exists());

        // delete: the system confirms (request 200), then the entry goes
        VideosTest.row(list, 0).findViewById(R.id.imgMore).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete).performClick();
        assertEquals(200, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        shadowOf(activity).callOnActivityResult(200, Activity.RESULT_OK, null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(new File(dir, "a.mp4").getPath(), store.getVideos().get(0).path);
    }

    @Test
    public void forwardBySeekStepStopsAtEndAndSpeedPanelToggles() throws Exception {
        app.getSharedPreferences("SettingScreen", 0).edit().putInt("seekStep", 5000).commit();
        String uri = VideosTest.addVideo(app, dir, "m1.mp4", false);
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "m1.mp4").getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        RecentVideoPlayerActivity activity = player(uri);
        VideoView video = activity.findViewById(R.id.videoView);
        shadowOf(video).setDuration(12000);
        VideosTest.idle(600);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        View forward = activity.findViewById(R.id.imgForward);
        int[] expected = {5000, 10000, 12000, 12000};
        for (int position : expected) {
            forward.performClick();
            assertEquals(position, video.getCurrentPosition());
            assertEquals(position, seekBar.getProgress());
        }
        // rewind goes back by the step
        activity.findViewById(R.id.imgRewind).performClick();
        assertEquals(7000, video.getCurrentPosition());

        View speed = activity.findViewById(R.id.speedLayout);
        assertEquals(View.GONE, speed.getVisibility());
        activity.findViewById(R.id.imgSpeed).performClick();
        assertEquals(View.VISIBLE, speed.getVisibility());
        activity.findViewById(R.id.imgSpeed).performClick();
        assertEquals(View.GONE, speed.getVisibility());

        // play/pause
        assertTrue(video.isPlaying());
        activity.findViewById(R.id.imgPlayPause).performClick();
        assertEquals(false, video.isPlaying());
    }
}
