/*
 * Shows the videos of one playlist, named by the "tableName" extra of the launching intent, which
 * also becomes the header text. On create it checks each required view and deletes entries whose
 * files no longer resolve to an existing file. After a one-second delay it reads the playlist from
 * HistoryDbHelper again and attaches a VideosAdapter built on that fresh list. As in
 * PlayListActivity, leaving through back waits for an interstitial, and the saved language is
 * reapplied on each resume.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.ActivityPlayListVideosBinding;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.CastClickListener;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.UriPathResolver;
import com.ixrilin.casttotvs.VideoItem;
import com.ixrilin.casttotvs.VideosAdapter;
import com.ixrilin.casttotvs.ViewFinder;

import java.io.File;
import java.util.ArrayList;

public class PlayListVideosActivity extends AppCompatActivity {
    /**
     * Starting index of the pruning loop.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * cachedVideos and videos are two separate reads of the same playlist: cachedVideos is walked
     * during pruning and videos supplies the uri to delete, and videos is later replaced by the
     * fresh read that the adapter shows.
     */
    public ArrayList<VideoItem> cachedVideos;
    public ActivityPlayListVideosBinding binding;
    public HistoryDbHelper playlistDatabase;
    /**
     * Key passed to every database call in this activity.
     */
    public String tableName;
    public VideosAdapter videosAdapter;
    public ArrayList<VideoItem> videos;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_play_list_videos, null, false);
        // The root must be a ConstraintLayout; the cast happens before any view check.
        ConstraintLayout layout = (ConstraintLayout) root;
        // Set ahead of each of the first four lookups and in the else branches for the rest, so
        // the exception at the end names the first view that is absent.
        int missingId = R.id.folder_selector;
        TextView folderSelector = ViewFinder.findChildViewById(root, R.id.folder_selector);
        if (folderSelector != null) {
            missingId = R.id.imgAdd;
            ImageView imgAdd = ViewFinder.findChildViewById(root, R.id.imgAdd);
            if (imgAdd != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = ViewFinder.findChildViewById(root, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgCast;
                    ImageView imgCast = ViewFinder.findChildViewById(root, R.id.imgCast);
                    if (imgCast != null) {
                        LinearLayout llEmptyView = ViewFinder.findChildViewById(root, R.id.llEmptyView);
                        if (llEmptyView != null) {
                            ConstraintLayout llToolbar = ViewFinder.findChildViewById(root, R.id.llToolbar);
                            if (llToolbar != null) {
                                FrameLayout nativeAdContainer = ViewFinder.findChildViewById(root,
                                        R.id.native_ad_PE_pkms_small);
                                if (nativeAdContainer != null) {
                                    RecyclerView rvPlaylistVideo = ViewFinder.findChildViewById(root,
                                            R.id.rvPlaylistVideo);
                                    if (rvPlaylistVideo != null) {
                                        this.binding = new ActivityPlayListVideosBinding(layout, layout, folderSelector,
                                                imgAdd, imgBack, imgCast, llEmptyView, llToolbar, nativeAdContainer,
                                                rvPlaylistVideo);
                                        setContentView(layout);
                                        getSupportActionBar().hide();
                                        NativeAdManager.checkAndShowNativeAd(this, findViewById(R.id.native_ad_PE_pkms_small), Boolean.TRUE, Boolean.TRUE);
                                        this.binding.imgBack.setOnClickListener(new CastClickListener(3, this));
                                        findViewById(R.id.imgCast).setOnClickListener(new ClickDispatcher(4, this));
                                        // Comes from the extra that PlayListActivity puts under
                                        // "tableName" when a playlist is opened.
                                        this.tableName = getIntent().getStringExtra("tableName");
                                        this.binding.folderSelector.setText(this.tableName);
                                        this.playlistDatabase = new HistoryDbHelper(this);
                                        this.videos = this.playlistDatabase.getPlaylistVideos(this.tableName);
                                        this.cachedVideos = this.playlistDatabase.getPlaylistVideos(this.tableName);
                                        // The empty view or the list is chosen from the count read
                                        // before stale entries are pruned; the fresh read below
                                        // shows the empty view again when none survived.
                                        if (this.videos.size() > 0) {
                                            this.binding.llEmptyView.setVisibility(View.GONE);
                                            this.binding.rvPlaylistVideo.setVisibility(View.VISIBLE);
                                            final RecyclerView recyclerView = this.binding.rvPlaylistVideo;
                                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                            UriPathResolver uriPathResolver = new UriPathResolver(this);
                                            // drop entries whose files no longer exist
                                            for (int i = DEFAULT_INDEX; i < this.cachedVideos.size(); i++) {
                                                // As in PlayListActivity, a null path and a missing
                                                // file both lead to deletion; both lists were read
                                                // before any delete, so index i still refers to the
                                                // same entry in each.
                                                String path = uriPathResolver.getPath(Uri.parse(this.cachedVideos.get(i).uri));
                                                if (path == null || !new File(path).exists()) {
                                                    this.playlistDatabase.deleteVideo(this.videos.get(i).uri, this.tableName);
                                                }
                                            }
                                            // The no-argument Handler posts to the current
                                            // thread's looper, the main thread here, so run() can
                                            // update views; for the first 1000 ms the list is
                                            // visible but has no adapter.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    PlayListVideosActivity.this.videos = PlayListVideosActivity.this.playlistDatabase.getPlaylistVideos(PlayListVideosActivity.this.tableName);
                                                    // Shows the empty view again if pruning removed
                                                    // every entry, since the earlier choice was based on
                                                    // the count read before pruning.
                                                    PlayListVideosActivity.this.binding.llEmptyView.setVisibility(PlayListVideosActivity.this.videos.isEmpty() ? View.VISIBLE : View.GONE);
                                                    // The listener overrides no methods.
                                                    PlayListVideosActivity.this.videosAdapter = new VideosAdapter(PlayListVideosActivity.this, PlayListVideosActivity.this.videos, new VideosAdapter.VideoItemListener() {
                                                    });
                                                    recyclerView.setAdapter(PlayListVideosActivity.this.videosAdapter);
                                                }
                                            }, 1000L);
                                        } else {
                                            // With nothing stored, pruning is skipped and no
                                            // adapter is attached.
                                            this.binding.llEmptyView.setVisibility(View.VISIBLE);
                                            this.binding.rvPlaylistVideo.setVisibility(View.GONE);
                                        }
                                        return;
                                    }
                                    missingId = R.id.rvPlaylistVideo;
                                } else {
                                    missingId = R.id.native_ad_PE_pkms_small;
                                }
                            } else {
                                missingId = R.id.llToolbar;
                            }
                        } else {
                            missingId = R.id.llEmptyView;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public final void onComplete() {
                // The superclass method is called directly, because this override would otherwise
                // show the interstitial again instead of leaving.
                PlayListVideosActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the saved language from the "language" preferences on each resume, with an
        // empty string when none is stored.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }
}
