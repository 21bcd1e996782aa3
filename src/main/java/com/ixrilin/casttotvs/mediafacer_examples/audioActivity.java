/*
 * Shows the device's music files in a one-column list, chosen by folder from a spinner.
 * setUpFolderSpinner queries the audio store, groups rows by the name of each file's parent
 * directory, and fills the spinner. Choosing an entry puts a list into the static audioItems and
 * calls refreshAudio, which drops missing files and attaches a fresh AudioListAdapter. onCreate
 * must create audioItems and loadedAudio before that first setup, and a result for request code
 * 200 runs the setup again. The locale is wrapped in attachBaseContext and set again in onResume,
 * and leaving goes through an interstitial.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AudioFolder;
import com.ixrilin.casttotvs.AudioItem;
import com.ixrilin.casttotvs.AudioListAdapter;
import com.ixrilin.casttotvs.AudioMediaStore;
import com.ixrilin.casttotvs.AudioOptions;
import com.ixrilin.casttotvs.CastClickListener;
import com.ixrilin.casttotvs.ClickHandler;
import com.ixrilin.casttotvs.FolderSpinnerAdapter;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class audioActivity extends AppCompatActivity {

    public ConstraintLayout main;
    public RecyclerView recyclerView;
    public AudioListAdapter adapter;
    public ProgressBar progressBar;

    /**
     * Rebuilds the audio list from the static audioItems. Its query replaces loadedAudio with a full
     * store query, so the existence check covers every audio row, not only the selected folder.
     */
    public static void refreshAudio(audioActivity activity) {
        AudioOptions audioOptions = new AudioOptions(activity);
        if (AudioMediaStore.INSTANCE == null) {
            AudioMediaStore.INSTANCE = new AudioMediaStore(activity);
        }
        activity.loadedAudio =AudioMediaStore.INSTANCE.queryAudio(AudioMediaStore.audioUri);
        // Drop entries whose files no longer exist on disk
        for (int i = 0; i < activity.loadedAudio.size(); i++) {
            Log.d("TAG", "setuUpAndDisplayVideos: "+i);


                // Only entries whose file is gone cause a removal, and the removal is from
                // audioItems, matched by path with Objects.equals; loadedAudio itself keeps them.
                // When a folder is selected, audioItems is that folder's own items list, so the
                // removal also shrinks the folder.
                if (!new File(activity.loadedAudio.get(i).path).exists()){
                    for (int j = 0; j < audioItems.size(); j++) {
                        if (Objects.equals(audioItems.get(j).path, activity.loadedAudio.get(i).path))
                        audioItems.remove(j);
                    }

                }


        }
        // A new adapter is built on every refresh, so the list shown follows whatever audioItems
        // points to at this moment.
        activity.adapter = new AudioListAdapter(activity, audioItems, audioOptions);
        activity.recyclerView.setAdapter(activity.adapter);

    }

    public androidx.appcompat.app.AlertDialog deleteDialog;

    public ArrayList<AudioItem> loadedAudio;
    /**
     * Static, so it outlives this activity instance and is shared with anything else reading
     * audioActivity.audioItems; onCreate resets it to an empty list.
     */
    public static ArrayList<AudioItem> audioItems;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }
    @Override
    public final void onResume() {
        super.onResume();
        LocaleHelper.setLocale(this,  getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage",""));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 rebuilds the spinner and list from a new query whatever the result code
        // or data.
        if (requestCode == 200) {
            setUpFolderSpinner();
        }

    }

    @Override
    public final void onBackPressed() {
        // The default back behaviour runs only from onComplete, once the interstitial step reports
        // it is done; until then the activity stays open.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                audioActivity.super.onBackPressed();
            }
        });
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        getSupportActionBar().hide();
        main = findViewById(R.id.c_main4);
        NativeAdManager.checkAndShowNativeAd(
                this,
                findViewById(R.id.native_ad_PE_pkms_small),
                true,
                true
        );

        View imgCast = findViewById(R.id.imgCast);
        imgCast.setOnClickListener(new CastClickListener(6, this));

        recyclerView = findViewById(R.id.video_recycler);
        progressBar = findViewById(R.id.progress);

        ImageView btnBack = findViewById(R.id.imgBack);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Both lists must exist before setUpFolderSpinner, since its spinner listener calls
        // refreshAudio, which reads them.
        audioItems = new ArrayList<>();
        loadedAudio = new ArrayList<>();
        setUpFolderSpinner();
        btnBack.setOnClickListener(new ClickHandler(this,0));
    }


    public final void setUpFolderSpinner() {
        // The list stays hidden behind the progress bar until the delayed Runnable at the end of
        // this method swaps them back, 500 ms later, whether or not the list is filled by then.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Spinner folderSpinner = findViewById(R.id.folder_selector);
        ArrayList<AudioFolder> folders = new ArrayList<>();
        // The entry built with AudioFolder(0) sits at index 0, so the folders found below start at
        // index 1 in both folders and the spinner labels.
        folders.add(new AudioFolder(0));
        if (AudioMediaStore.INSTANCE == null) {
            AudioMediaStore.INSTANCE = new AudioMediaStore(this);
        }

        AudioMediaStore mediaStore = AudioMediaStore.INSTANCE;
        ArrayList<AudioFolder> audioFolders = new ArrayList<>();
        // Only rows with is_music non-zero are read, sorted by lowercased title; the cursor is
        // also stored in the static AudioMediaStore.cursor and closed after the loop.
        AudioMediaStore.cursor = mediaStore.context.getContentResolver().query(AudioMediaStore.audioUri, mediaStore.projection, "is_music != 0", null, "LOWER (title) ASC");
        ArrayList<String> folderKeys = new ArrayList<>();
        Cursor cursor = AudioMediaStore.cursor;
        // Group the audio files by the name of their parent folder
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AudioFolder folder = new AudioFolder();
                AudioItem audio = new AudioItem();
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                File file = new File(path);
                File folderFile = new File(file.getParent());
                // The key is just the directory's own name, so /a/Music/x.mp3 and /b/Music/y.mp3
                // both land in one folder named Music.
                String name = folderFile.getName();
                audio.path = path;
                long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                audio.albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(albumId));
                audio.artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                // The first track seen for a name creates the folder, so folders appear in the
                // order of their first title in the sorted cursor.
                if (!folderKeys.contains(name)) {
                    folderKeys.add(name);
                    folder.name = name;
                    folder.items.add(audio);
                    audioFolders.add(folder);
                } else {
                    for (AudioFolder existing : audioFolders) {
                        if (existing.name.equals(name)) {
                            existing.items.add(audio);
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        AudioMediaStore.cursor.close();

        folders.addAll(audioFolders);
        ArrayList<String> folderNames = new ArrayList<>();

        for (int i = 0; i < folders.size(); i++) {
            folderNames.add(folders.get(i).name);
        }

        FolderSpinnerAdapter folderSpinnerAdapter = new FolderSpinnerAdapter(this, folderNames);
        folderSpinner.setAdapter(folderSpinnerAdapter);
        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label at the chosen index decides the branch: All Audio calls queryAudio on
                // the audio URI, while any other label uses the list already grouped above at the
                // same index in folders.
                if (folderNames.get(i).equals("All Audio")) {
                    if (AudioMediaStore.INSTANCE == null) {
                        AudioMediaStore.INSTANCE = new AudioMediaStore(audioActivity.this);
                    }

                    audioItems = AudioMediaStore.INSTANCE.queryAudio(AudioMediaStore.audioUri);
                } else {
                    audioItems = folders.get(i).items;
                    loadedAudio=folders.get(i).items;
                }
                refreshAudio(audioActivity.this);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }, 500);


    }
}
