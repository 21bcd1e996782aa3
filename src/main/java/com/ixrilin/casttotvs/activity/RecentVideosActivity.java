/*
 * Shows the recent-video history kept by HistoryDbHelper as a list. onCreate checks every required
 * view, removes history entries whose files no longer exist, and one second later reads the store
 * again to attach a VideoAdapter. The adapter's more button opens showMoreMenu, which passes the
 * row position to the clear and delete listeners. A result with request code 200 and RESULT_OK
 * removes selectedPath from the store and refreshes the list. The fields videos, adapter and
 * recyclerView are shared by these paths, and onActivityResult expects recyclerView to have been
 * set in onCreate.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.ClearItemListener;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.DeleteItemListener;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.RecentVideo;
import com.ixrilin.casttotvs.RecentVideosBinding;
import com.ixrilin.casttotvs.UriPathResolver;
import com.ixrilin.casttotvs.VideoAdapter;
import com.ixrilin.casttotvs.ViewFinder;
import com.ixrilin.casttotvs.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;

public class RecentVideosActivity extends AppCompatActivity {

    /**
     * Snapshot of the store taken in onCreate and read only by the pruning loop there. It is not
     * refreshed after entries are removed.
     */
    public ArrayList<RecentVideo> allVideos;

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * List currently handed to the adapter. Each update replaces it with a fresh store read; it is
     * never edited in place.
     */
    public ArrayList<RecentVideo> videos;
    public RecentVideosBinding binding;
    public AlertDialog dialog;
    public HistoryDbHelper videoStore;
    /**
     * Path removed from the store when request 200 returns RESULT_OK, so it must be set before
     * that result arrives.
     */
    public String selectedPath;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Log.d("TAG", "onActivityResult: deny");
            ArrayList<RecentVideo> refreshed = this.videoStore.getVideos();
            this.videos = refreshed;

            VideoAdapter videoAdapter = new VideoAdapter(this, refreshed, new VideoAdapter.VideoItemListener() {
                @Override
                public void onMoreClick(View view, int i) {
                    showMoreMenu(view, i);
                }
                @Override
                public void onCastClick() {
                   CastHelper.openSettings(RecentVideosActivity.this, RecentVideosActivity.this.binding.root);
                }
            });

            this.adapter = videoAdapter;
            this.recyclerView.setAdapter(videoAdapter);
            this.videoStore.removeVideo(this.selectedPath);
            // Re-reads the store and hands the list to the adapter, so the removed entry
            // disappears. Until then the adapter still shows the list read above.
            this.videos = this.videoStore.getVideos();
            this.adapter.data = this.videos;
            this.adapter.notifyDataSetChanged();
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The layout's root must be a ConstraintLayout for the cast on
        // the next line.
        View view = getLayoutInflater().inflate(R.layout.activity_recent_video_list, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id always holds the ID of the view being looked up, so a null lookup leaves that ID for
        // the exception at the end. For example, if imgCast is missing, id is R.id.imgCast when
        // the nested ifs fall through.
        int id = R.id.folder_selector;
        TextView folderSelector = ViewFinder.findChildViewById(view, R.id.folder_selector);
        if (folderSelector != null) {
            id = R.id.imgAdd;
            ImageView imgAdd = ViewFinder.findChildViewById(view, R.id.imgAdd);
            if (imgAdd != null) {
                id = R.id.imgBack;
                ImageView imgBack = ViewFinder.findChildViewById(view, R.id.imgBack);
                if (imgBack != null) {
                    id = R.id.imgCast;
                    ImageView imgCast = ViewFinder.findChildViewById(view, R.id.imgCast);
                    if (imgCast != null) {
                        id = R.id.llToolbar;
                        ConstraintLayout llToolbar = ViewFinder.findChildViewById(view, R.id.llToolbar);
                        if (llToolbar != null) {
                            id = R.id.native_ad_PE_pkms_small;
                            FrameLayout nativeAd = ViewFinder.findChildViewById(view, R.id.native_ad_PE_pkms_small);
                            if (nativeAd != null) {
                                id = R.id.rvPlaylistVideo;
                                RecyclerView rvPlaylistVideo = ViewFinder.findChildViewById(view, R.id.rvPlaylistVideo);
                                if (rvPlaylistVideo != null) {
                                    // imgAdd, llToolbar and the ad frame must exist but are not
                                    // stored in the binding. root fills the first two arguments.
                                    binding = new RecentVideosBinding(root, root, folderSelector, imgBack, imgCast,
                                            rvPlaylistVideo);
                                    setContentView(root);
                                    getSupportActionBar().hide();

                                    // The ad container is found again through the content view
                                    // after setContentView instead of reusing nativeAd.
                                    NativeAdManager.checkAndShowNativeAd(this, findViewById(R.id.native_ad_PE_pkms_small), true, true);

                                    binding.imgBack.setOnClickListener(new ClickDispatcher(5, this));
                                    binding.imgCast.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            CastHelper.openSettings(RecentVideosActivity.this, RecentVideosActivity.this.binding.root);
                                        }
                                    });
                                    binding.folderSelector.setText(getResources().getString(R.string.menu_recent));

                                    // The store has to be assigned here, before the pruning loop
                                    // and the delayed task, because both read it.
                                    HistoryDbHelper historyDbHelper = new HistoryDbHelper(this);
                                    this.videoStore = historyDbHelper;

                                    this.videos = historyDbHelper.getVideos();
                                    allVideos = videoStore.getVideos();
                                    UriPathResolver resolver = new UriPathResolver(this);

                                    // Drop history entries whose file no longer exists.
                                    for (int i = 0; i < allVideos.size(); i++) {
                                        // Only the store changes inside the loop; both in-memory
                                        // lists keep their size, so index i stays valid.
                                        // getPath may return null, which counts as a missing
                                        // file.
                                        String path = resolver.getPath(Uri.parse(allVideos.get(i).path));
                                        if (!(path != null && new File(path).exists())) {
                                            videoStore.removeVideo(videos.get(i).path);
                                        }
                                    }

                                    RecyclerView list = binding.rvPlaylistVideo;
                                    this.recyclerView = list;
                                    list.setLayoutManager(new LinearLayoutManager(this));
                                    // A Handler created on the main thread posts to its looper.
                                    // The adapter is built one second later from a fresh read, so
                                    // it reflects the pruning above. Until then the RecyclerView
                                    // has a layout manager but no adapter.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            videos = videoStore.getVideos();

                                            VideoAdapter videoAdapter = new VideoAdapter(RecentVideosActivity.this, videos, new VideoAdapter.VideoItemListener() {
                                                @Override
                                                public void onMoreClick(View view, int i) {
                                                    showMoreMenu(view, i);
                                                }
                                                @Override
                                                public void onCastClick() {
                                                   CastHelper.openSettings(RecentVideosActivity.this, RecentVideosActivity.this.binding.root);
                                                }
                                            });

                                            adapter = videoAdapter;
                                            recyclerView.setAdapter(videoAdapter);
                                        }
                                    }, 1000);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID held in id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * position is the adapter index reported by onMoreClick. It is passed, together with this
     * popup, to the clear and delete listeners, so they act on that entry.
     */
    public final void showMoreMenu(View view, int position) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.more_menu_recent_video, null);

        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable lets the popup take key events, so the back key reaches it before the
        // activity.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // location receives the anchor's x and y in window coordinates. With NO_GRAVITY these are
        // offsets from the decor view's top-left corner, so the popup's corner lands on the
        // anchor's corner.
        int[] location = new int[2];
        view.getLocationInWindow(location);

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                location[0], location[1]);
        popupWindow.update();

        LinearLayout llClear = layout.findViewById(R.id.ll_clear);
        LinearLayout llDelete = layout.findViewById(R.id.ll_delete);

        llClear.setOnClickListener(new ClearItemListener(this, position, popupWindow, 3));
        llDelete.setOnClickListener(new DeleteItemListener(this, position, popupWindow, 2));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(view);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before it becomes the base, so resources loaded by this activity
        // use the configuration that LocaleHelper.wrap returns.
        super.attachBaseContext(LocaleHelper.wrap(context));
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs only from onComplete, so the activity stays open until the
        // interstitial callback fires.
        ActivityNavigator.showInterstitial(RecentVideosActivity.this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                RecentVideosActivity.super.onBackPressed();
            }

        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the stored language each time the activity returns to the front. An empty
        // string is passed when no language has been chosen.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }



}
