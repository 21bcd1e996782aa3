/*
 * Shows the workout categories in a grid, pairing each name from R.array.category with the image
 * at the same index of R.array.category_image. A tap records the name in
 * WorkoutState.selectedCategory, which LevelActivity reads for its title, advances a shared tap
 * counter, and starts LevelActivity through ActivityNavigator.startWithInterstitial. Leaving the
 * screen, by the back key or the back icon, waits for ActivityNavigator.showInterstitial to
 * complete. The adapter holds the typed array of images, and onDestroy recycles it.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.AppInitializer;
import com.ixrilin.casttotvs.AppStartup;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import java.util.Objects;

public class MainActivity extends AppCompatActivity
{
    public MainActivity activity;
    public GridView categoryGrid;
    public RelativeLayout mainLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_workout);

        // Find the main layout
        mainLayout = findViewById(R.id.rl_main3);

        // requireNonNull makes a null action bar fail here with NullPointerException instead of at
        // the following call.
        Objects.requireNonNull(getSupportActionBar()).hide();

        FrameLayout nativeContainer = findViewById(R.id.native_ad_PE_pkms_small);

        NativeAdManager.checkAndShowNativeAd(this, nativeContainer, true, true);

        ImageView imgBack = findViewById(R.id.imgBack);
        // Routes through onBackPressed so the back icon takes the same showInterstitial path as the
        // system back key.
        imgBack.setOnClickListener(v -> onBackPressed());

        // The cast icon hands mainLayout to CastHelper.openSettings along with the activity.
        findViewById(R.id.imgCast).setOnClickListener(view -> CastHelper.openSettings(MainActivity.this, mainLayout));
        // Assigned before AppInitializer is built from this field on the next lines; moved below,
        // it would hand that constructor null. The adapter also inflates rows with it.
        MainActivity.this.activity = MainActivity.this;
        MainActivity.this.categoryGrid = findViewById(R.id.listOfCategory);

        AppInitializer appInitializer = new AppInitializer(activity);
        // Anything initialize throws is printed and swallowed, so the grid is still built when
        // initialization fails.
        try {
            appInitializer.initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getCount follows the name array, so the image array needs an entry at each name's index.
        String[] categoryNames = MainActivity.this.activity.getResources().getStringArray(R.array.category);
        TypedArray categoryImages = getResources().obtainTypedArray(R.array.category_image);
        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryNames, categoryImages);
        MainActivity.this.categoryGrid.setAdapter(categoryAdapter);
    }

    /** The category images are read until the grid goes, so their typed array is recycled here. */
    @Override
    public final void onDestroy() {
        ((CategoryAdapter) categoryGrid.getAdapter()).categoryImages.recycle();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.showInterstitial(MainActivity.this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                MainActivity.super.onBackPressed();
            }
        });

    }

    public final class CategoryAdapter extends BaseAdapter
    {
        public final String[] categoryNames;
        /**
         * Must stay open while the adapter can build rows; onDestroy recycles it, and it must not
         * be read after that.
         */
        public final TypedArray categoryImages;

        public CategoryAdapter(String[] names, TypedArray typedArray) {
            this.categoryNames = names;
            this.categoryImages = typedArray;
        }

        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public int getCount() {
            return this.categoryNames.length;
        }

        /**
         * i is final so the click listener below can capture it, and each row's listener keeps its
         * own index.
         */
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // As in LevelActivity, the recycled view is ignored and each call inflates a new row.
            View row = LayoutInflater.from(MainActivity.this.activity).inflate(R.layout.row_of_category, null);
            ImageView imageView = row.findViewById(R.id.imgCategory);
            ((TextView) row.findViewById(R.id.txtCategoryName)).setText(this.categoryNames[i]);
            // -1 is the default returned when the entry at i holds no resource ID.
            imageView.setImageResource(this.categoryImages.getResourceId(i, -1));
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int count = AppStartup.clickCount;
                    // The test is true for every count except 10, so each tap adds one and a count
                    // of 10 wraps to 1: for example, 9 becomes 10, then 10 becomes 1. clickCount
                    // is static on AppStartup, so it carries over between visits to this screen.
                    if (count == 4 || count != 10) {
                        AppStartup.clickCount = count + 1;
                    } else {
                        AppStartup.clickCount = 1;
                    }
                    // Set before starting LevelActivity because its onCreate reads
                    // selectedCategory straight away to fill its title.
                    WorkoutState.selectedCategory = CategoryAdapter.this.categoryNames[i];
                    ActivityNavigator.startWithInterstitial(MainActivity.this,new Intent(MainActivity.this.activity, LevelActivity.class));
                }
            });
            return row;
        }
    }
}
