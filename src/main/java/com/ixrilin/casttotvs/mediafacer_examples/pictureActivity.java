/*
 * Builds a spinner of image folders from the device's image store, grouped by the name of each
 * file's parent directory, with each folder's first image as its thumbnail. Selection is handed to
 * FolderSelectListener, and setUpAdapter shows the static pictureItems in a three-column grid
 * through a new ImageAdapter. A result for request code 101 forwards the returned position to that
 * adapter's selection listener, so setUpAdapter must have run first. The locale is wrapped in
 * attachBaseContext and reapplied in onResume, and leaving goes through an interstitial.
 */
package com.ixrilin.casttotvs.mediafacer_examples;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.CastClickListener;
import com.ixrilin.casttotvs.ClickDispatcher;
import com.ixrilin.casttotvs.FolderAdapter;
import com.ixrilin.casttotvs.FolderEntry;
import com.ixrilin.casttotvs.FolderSelectListener;
import com.ixrilin.casttotvs.ImageAdapter;
import com.ixrilin.casttotvs.ImageFolder;
import com.ixrilin.casttotvs.ImageItem;
import com.ixrilin.casttotvs.ImageMediaStore;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;

import java.io.File;
import java.util.ArrayList;

public class pictureActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageAdapter imageAdapter;
    /**
     * Static, so the list is shared beyond this activity instance; onCreate replaces it with an
     * empty list each time the screen is created.
     */
    public static ArrayList<ImageItem> pictureItems;
    public Spinner folderSpinner;
    public ArrayList<ImageFolder> folders;
    public ArrayList<Object> folderNames;
    /**
     * Filled in onCreate with one entry per folder, in the same order as folders, and handed to
     * FolderAdapter.
     */
    public final ArrayList<FolderEntry> folderInfos = new ArrayList<>();

    public ConstraintLayout main;
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // The default back behaviour runs only once the interstitial callback completes.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                pictureActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        getSupportActionBar().hide();
        main = findViewById(R.id.c_main5);
        NativeAdManager.checkAndShowNativeAd(
                this,
                findViewById(R.id.native_ad_PE_pkms_small),
                true,
                true
        );

        ImageView btnBack = findViewById(R.id.imgBack);
        btnBack.setOnClickListener(new ClickDispatcher(7,this));        View btnCast = findViewById(R.id.imgCast);
        btnCast.setOnClickListener(new CastClickListener(7, this));

        recyclerView = findViewById(R.id.picture_recycler);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        pictureItems = new ArrayList<>();

        folders = new ArrayList<>();
        // The ImageFolder(0) entry holds index 0; it gets no images here, which is why its
        // thumbnail is left empty below.
        folders.add(new ImageFolder(0));

        if (ImageMediaStore.INSTANCE == null) {
            ImageMediaStore.INSTANCE = new ImageMediaStore(this);
        }
        ImageMediaStore mediaStore = ImageMediaStore.INSTANCE;
        ArrayList<ImageFolder> imageFolders = new ArrayList<>();
        ArrayList<String> folderKeys = new ArrayList<>();
        // A null selection reads every image row; the cursor is kept in the static
        // ImageMediaStore.cursor as well as locally.
        Cursor cursor = ImageMediaStore.cursor = mediaStore.context.getContentResolver().query(ImageMediaStore.imageUri, mediaStore.projection, null, null, "LOWER (datetaken) DESC");
        // Group the images by the name of their parent folder
        try {
            // A null or empty cursor makes the first read throw, which the catch below prints,
            // leaving only the index-0 entry; an exception partway keeps the folders built so far.
            cursor.moveToFirst();
            do {
                ImageFolder folder = new ImageFolder();
                ImageItem image = new ImageItem();
                image.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                image.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                image.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                // Each image gets a content URI made from the store URI and its row id, so an _id
                // of 57 appends /57.
                image.uri = Uri.withAppendedPath(ImageMediaStore.imageUri, String.valueOf(id)).toString();
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String parent = new File(path).getParent();
                // Grouping uses only the directory's own name, so same-named directories at
                // different paths merge into one folder.
                String name = new File(parent).getName();
                if (!folderKeys.contains(name)) {
                    folderKeys.add(name);
                    folder.folderName = name;
                    folder.name = name;
                    folder.images.add(image);
                    imageFolders.add(folder);
                } else {
                    for (ImageFolder existing : imageFolders) {
                        if (existing.folderName.equals(name)) {
                            existing.images.add(image);
                        }
                    }
                }
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) cursor.close();
        folders.addAll(imageFolders);

        folderNames = new ArrayList<>();
        for (int i = 0; i < folders.size(); i++) {
            folderNames.add(folders.get(i).name);
        }
        for (int i = 0; i < folderNames.size(); i++) {
            ImageFolder pictureFolder = folders.get(i);
            String name;
            String thumbnailUri;

            // Every other folder was created together with its first image, so images.get(0)
            // always exists; it is that folder's first row in cursor order.
            if (i == 0) {
                name = pictureFolder.name;
                thumbnailUri = "";
            } else {
                name = pictureFolder.name;
                thumbnailUri = folders.get(i).images.get(0).uri;
            }

            folderInfos.add(new FolderEntry(name, thumbnailUri));
        }
        folderSpinner = findViewById(R.id.folder_selector);
        FolderAdapter folderAdapter = new FolderAdapter(this, folderInfos);
        folderSpinner.setAdapter(folderAdapter);
        folderSpinner.setOnItemSelectedListener(new FolderSelectListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 101 with RESULT_OK is handled; a missing isChange extra counts as false and
        // a missing currentpos as 0, and nothing is forwarded unless isChange is true.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            boolean isChange = data.getBooleanExtra("isChange", false);
            int curP = data.getIntExtra("currentpos", 0);
            if (isChange) {
                imageAdapter.selectionListener.onItemChanged(curP);

            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();

        LocaleHelper.setLocale(this,  getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage",""));
    }
    /**
     * Builds a new ImageAdapter over the list pictureItems refers to at call time, replacing any
     * earlier adapter.
     */
    public final void setUpAdapter() {
        // The anonymous class overrides nothing, so it relies only on the interface's default
        // methods: the listener class's own onItemChanged redraws the grid.
        ImageAdapter.ImageSelectionListener listener = new ImageAdapter.ImageSelectionListener() {
        };
        imageAdapter = new ImageAdapter(this, pictureItems, listener);
        recyclerView.setAdapter(imageAdapter);
    }

}
