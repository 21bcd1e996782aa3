/*
 * Lists the device's videos in a one-column grid, chosen by folder from a spinner.
 * setUpFolderSpinner queries the video store, groups rows by the name of each file's parent
 * directory and fills the spinner. A selection sets videoItems and displayedVideos and calls
 * refreshVideos, which removes missing files and posts VideoGridRefreshTask 500 ms later. onCreate
 * must create both lists before the first setup, and a result for request code 200 runs the setup
 * again. The cast icon opens CastHelper.openSettings with the root frame, and both the back arrow
 * and the back key go through an interstitial.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.FolderSpinnerAdapter;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.VideoFolder;
import com.ixrilin.casttotvs.VideoGridAdapter;
import com.ixrilin.casttotvs.VideoGridListener;
import com.ixrilin.casttotvs.VideoGridRefreshTask;
import com.ixrilin.casttotvs.VideoItem;
import com.ixrilin.casttotvs.VideoMediaLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class videoActivity extends AppCompatActivity {
    /**
     * After a folder is chosen, both fields point at that folder's own list; after All Videos they
     * are two separate query results, so removals from videoItems do not reach displayedVideos.
     */
    public ArrayList<VideoItem> videoItems, displayedVideos;
    public RecyclerView recyclerView;

    public Spinner folderSpinner;
    public String selectedFolder;
    /**
     * Removes entries whose files are gone from videoItems. After 500 ms, VideoGridRefreshTask runs
     * with this activity.
     */
    public static void refreshVideos(videoActivity activity) {
        VideoGridListener gridListener = new VideoGridListener(activity);


        // Drop entries whose files no longer exist on disk
        for (int i = activity.displayedVideos.size() - 1; i >= 0; i--) {

            // Only entries whose file is gone trigger removal, of the entries in videoItems with
            // the same path, compared with Objects.equals.
            if (!new File(activity.displayedVideos.get(i).path).exists()) {
                for (int j = 0; j < activity.videoItems.size(); j++) {
                    if (Objects.equals(activity.videoItems.get(j).path, activity.displayedVideos.get(i).path))
                        activity.videoItems.remove(j);
                }

            }


        }

        // The grid refresh runs 500 ms later on the calling thread's looper, with the listener
        // built above; the removals here are already done by then.
        new Handler().postDelayed(new VideoGridRefreshTask(activity, gridListener), 500);

    }


    public VideoGridAdapter gridAdapter;
    public HistoryDbHelper historyDbHelper;
    public androidx.appcompat.app.AlertDialog dialog;
    public FrameLayout frm;
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 rebuilds the folders and spinner from a new query whatever the result
        // code.
        if (requestCode == 200) {
            setUpFolderSpinner();
        }

    }

    @Override
    public final void onBackPressed() {
        // The default back behaviour runs only from onComplete, after the interstitial step
        // finishes.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                videoActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        getSupportActionBar().hide();
        frm = findViewById(R.id.f_main);
        NativeAdManager.checkAndShowNativeAd(
                this,
                findViewById(R.id.native_ad_PE_pkms_small),
                true,
                true
        );

        View imgCast = findViewById(R.id.imgCast);
        // Cast settings are opened with the f_main frame, which onCreate has found before this
        // listener can fire.
        imgCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CastHelper.openSettings(videoActivity.this, frm);

            }
        });
        recyclerView = findViewById(R.id.video_recycler);
        ImageView btnBack = findViewById(R.id.imgBack);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        historyDbHelper = new HistoryDbHelper(this);


        // Both lists must exist before setUpFolderSpinner, since its listener calls refreshVideos,
        // which reads them.
        videoItems = new ArrayList<>();
        displayedVideos = new ArrayList<>();
        setUpFolderSpinner();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow shows the same interstitial as the
                // system back key.
                onBackPressed();
            }
        });
    }

    public final void setUpFolderSpinner() {
        folderSpinner = findViewById(R.id.folder_selector);
        ArrayList<VideoFolder> folders = new ArrayList<>();
        // VideoFolder(0) takes index 0, so the folders found below start at index 1 in both
        // folders and folderNames.
        folders.add(new VideoFolder(0));

        if (VideoMediaLoader.INSTANCE == null) {
            VideoMediaLoader.INSTANCE = new VideoMediaLoader(this);
        }
        VideoMediaLoader mediaLoader = VideoMediaLoader.INSTANCE;
        Uri videoUri = VideoMediaLoader.videoUri;
        ArrayList<VideoFolder> videoFolders = new ArrayList<>();
        ArrayList<String> folderKeys = new ArrayList<>();
        // A null selection reads every video row, sorted by lowercased datetaken descending; the
        // cursor is also kept in the static VideoMediaLoader.currentCursor.
        Cursor cursor = VideoMediaLoader.currentCursor = mediaLoader.context.getContentResolver().query(videoUri, mediaLoader.columns, null, null, "LOWER (datetaken) DESC");
        // Group the videos by the name of their parent folder
        try {
            // A null or empty cursor makes the first read throw into the catch below, leaving only
            // the index-0 entry; a failure partway keeps the folders built so far.
            cursor.moveToFirst();
            do {
                VideoFolder folder = new VideoFolder();
                VideoItem video = new VideoItem();
                video.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                video.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                video.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                video.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                // The content URI is the store URI plus the row id, so an _id of 57 gives
                // videoUri/57.
                video.uri = Uri.withAppendedPath(videoUri, String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("_id")))).toString();
                cursor.getString(cursor.getColumnIndexOrThrow("album"));
                cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                File file = new File(path);
                // Keyed by the directory's own name only, so same-named directories at different
                // paths share one folder; the first video seen creates it.
                String name = new File(file.getParent()).getName();
                if (!folderKeys.contains(name)) {
                    folderKeys.add(name);
                    folder.folderName = name;
                    folder.displayName = name;
                    folder.videos.add(video);
                    videoFolders.add(folder);
                } else {
                    for (int j = 0; j < videoFolders.size(); j++) {
                        if (videoFolders.get(j).folderName.equals(name)) {
                            videoFolders.get(j).videos.add(video);
                        }
                    }
                }
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) cursor.close();
        folders.addAll(videoFolders);

        ArrayList<String> folderNames = new ArrayList<>();
        for (int i = 0; i < folders.size(); i++) {
            // Spinner labels come from displayName, which for index 0 is whatever the
            // VideoFolder(0) constructor set.
            folderNames.add(folders.get(i).displayName);
        }
        FolderSpinnerAdapter folderSpinnerAdapter = new FolderSpinnerAdapter(this, folderNames);
        folderSpinner.setAdapter(folderSpinnerAdapter);
        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All Videos runs queryVideos twice, giving two distinct lists; any other label
                // uses the folder grouped above at the same index.
                if (folderNames.get(i).equals("All Videos")) {

                    if (VideoMediaLoader.INSTANCE == null) {
                        VideoMediaLoader.INSTANCE = new VideoMediaLoader(videoActivity.this);
                    }
                    videoItems = VideoMediaLoader.INSTANCE.queryVideos(VideoMediaLoader.videoUri);
                    if (VideoMediaLoader.INSTANCE == null) {
                        VideoMediaLoader.INSTANCE = new VideoMediaLoader(videoActivity.this);
                    }
                    displayedVideos = VideoMediaLoader.INSTANCE.queryVideos(VideoMediaLoader.videoUri);
                } else {
                    videoItems = folders.get(i).videos;
                    displayedVideos = folders.get(i).videos;
                }
                refreshVideos(videoActivity.this);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    @Override
    public final void onResume() {
        super.onResume();

        LocaleHelper.setLocale(this,  getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage",""));
    }
}
