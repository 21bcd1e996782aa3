/*
 * Builds VideoItems holding only uris from the intent; play then loads one of them into the
 * VideoView, starts it and writes the resolved path to the history database. A 500 ms loop on the
 * main looper copies duration and position into the seek bar until onDestroy removes it. The
 * MediaPlayer captured on prepare is used only for speed changes, and when auto-play is on, the
 * completion listener moves on through the list.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.ixrilin.casttotvs.BaseActivity;
import com.ixrilin.casttotvs.ControlClickListener;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.UriPathResolver;
import com.ixrilin.casttotvs.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the video at extra "position" of the uris in extra "videos" and records each video it
 * plays in the recent list. Play/pause, a seek bar following the position, forward and rewind
 * by the settings' "seekStep" (ms), a speed panel; with auto-play on, the next video follows.
 */
public class RecentVideoPlayerActivity extends BaseActivity {
    public VideoView videoView;
    public SeekBar seekBar;
    public LinearLayout speedLayout;
    public ImageView playPause;
    public int seekStep;
    public boolean autoPlay;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public int currentIndex;
    public UriPathResolver pathResolver;
    public HistoryDbHelper historyDbHelper;
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The max is refreshed on every tick because the duration is not known until the video
            // is prepared, and it changes when play switches videos.
            seekBar.setMax(videoView.getDuration());
            seekBar.setProgress(videoView.getCurrentPosition());
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        getSupportActionBar().hide();
        videoView = findViewById(R.id.videoView);
        seekBar = findViewById(R.id.seekBar);
        speedLayout = findViewById(R.id.speedLayout);
        playPause = findViewById(R.id.imgPlayPause);
        // seekStep is in ms and falls back to 10000 (ten seconds) if the setting was never saved;
        // auto-play falls back to off.
        seekStep = getSharedPreferences("SettingScreen", MODE_PRIVATE).getInt("seekStep", 10000);
        autoPlay = getSharedPreferences("SettingScreen", MODE_PRIVATE).getBoolean("isAutoPlay", false);
        pathResolver = new UriPathResolver(this);
        historyDbHelper = new HistoryDbHelper(this);
        for (String uri : getIntent().getStringArrayListExtra("videos")) {
            VideoItem video = new VideoItem();
            video.uri = uri;
            videos.add(video);
        }
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.imgSpeed).setOnClickListener(new ControlClickListener(this, 0));
        findViewById(R.id.imgForward).setOnClickListener(new ControlClickListener(this, 1));
        findViewById(R.id.imgRewind).setOnClickListener(new ControlClickListener(this, 2));
        // The icon is chosen after the call, from isPlaying, so it shows the action the next tap
        // will take: pause while playing, play while paused.
        playPause.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            playPause.setImageResource(videoView.isPlaying() ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
        });
        for (int i = 0; i < speedLayout.getChildCount(); i++) {
            // Each speed child's tag must be a String that parseFloat can read, for example "1.5",
            // or the tap throws; before the first prepare there is no MediaPlayer, so the tap only
            // closes the panel.
            speedLayout.getChildAt(i).setOnClickListener(v -> {
                if (mediaPlayer != null) {
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Float.parseFloat((String) v.getTag())));
                }
                speedLayout.setVisibility(View.GONE);
            });
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only the user's drags seek; progress set by progressTask or rewind also fires
                // this callback, with fromUser false, and must not seek again.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Kept for setPlaybackParams, which VideoView does not expose; it is replaced each time a
        // new video is prepared.
        videoView.setOnPreparedListener(mp -> mediaPlayer = mp);
        videoView.setOnCompletionListener(mp -> {
            // Stops after the last item: with 3 videos, finishing index 2 starts nothing.
            if (autoPlay && currentIndex + 1 < videos.size()) {
                play(currentIndex + 1);
            }
        });
        play(getIntent().getIntExtra("position", 0));
        handler.post(progressTask);
    }

    /** Starts the video at index and records it as recently played. */
    public void play(int index) {
        currentIndex = index;
        Uri uri = Uri.parse(videos.get(index).uri);
        videoView.setVideoURI(uri);
        videoView.start();
        // Each run of play, auto-play steps included, records the path resolved from the uri, not
        // the uri itself.
        historyDbHelper.insert(pathResolver.getPath(uri));
    }

    /** The file's duration in ms, from its metadata. */
    public long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
        // If the file has no duration entry, duration is null and parseLong throws
        // NumberFormatException.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        return Long.parseLong(duration);
    }

    /** Rewind: back by the seek step, not before the start. */
    public void rewind() {
        // Clamped at 0: at 4000 ms with a 10000 ms step, it seeks to 0, not to -6000.
        int position = Math.max(0, videoView.getCurrentPosition() - seekStep);
        videoView.seekTo(position);
        // The bar moves at once instead of waiting up to 500 ms for progressTask.
        seekBar.setProgress(position);
    }

    @Override
    public void onDestroy() {
        // Removing the pending run stops progressTask from reposting itself and touching views
        // after destroy.
        handler.removeCallbacks(progressTask);
        super.onDestroy();
    }
}
