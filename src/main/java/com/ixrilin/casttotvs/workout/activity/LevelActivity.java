/*
 * Shows a fixed ten-row list, each row built by LevelAdapter from one drawable in levelImages and
 * its one-based number, under a title taken from WorkoutState.selectedCategory. A row tap goes to
 * ItemClickListener with the row index. The back key waits for ActivityNavigator.showInterstitial
 * before the activity closes, while onClickBack closes it at once.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.ItemClickListener;
import com.ixrilin.casttotvs.LevelBackClickListener;
import com.ixrilin.casttotvs.LevelCastClickListener;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

/**
 * Lists ten levels for the category picked in MainActivity, whose name arrives through
 * WorkoutState.selectedCategory.
 */
public class LevelActivity extends AppCompatActivity
{
    /**
     * Set to this in onCreate; the adapter uses it as the context for inflating rows and for
     * Glide.
     */
    public LevelActivity activity;
    public TextView folderSelector;
    public ListView levelList;
    public RelativeLayout mainLayout;
    /**
     * Indexed by row position, so its ten entries line up with getCount returning 10; a shorter
     * array would make getView throw ArrayIndexOutOfBoundsException.
     */
    public int[] levelImages;

    /**
     * Finishes directly, skipping the interstitial step that onBackPressed adds.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        // getSupportActionBar returns null when the theme has no action bar, and this call would
        // then throw NullPointerException.
        getSupportActionBar().hide();

        // Find the main layout
        mainLayout = findViewById(R.id.rl_main2);
        FrameLayout nativeContainer = findViewById(R.id.native_ad_PE_pkms_small);
        NativeAdManager.checkAndShowNativeAd(this, nativeContainer, true, true);
        this.activity = LevelActivity.this;
        this.folderSelector = findViewById(R.id.folder_selector);
        this.levelList = findViewById(R.id.listOfLevel);
        findViewById(R.id.imgCast).setOnClickListener(new LevelCastClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new LevelBackClickListener(this));
        // selectedCategory must already be set when this activity starts, as MainActivity does on a
        // category tap. Line breaks in the name become spaces so the title reads as one line.
        this.folderSelector.setText(WorkoutState.selectedCategory.replace("\n", " "));
        this.levelImages= new int[]{R.drawable.level_one, R.drawable.level_two, R.drawable.level_three, R.drawable.level_four, R.drawable.level_five, R.drawable.level_six, R.drawable.level_seven, R.drawable.level_eight, R.drawable.level_nine, R.drawable.level_ten};
        this.levelList.setAdapter(new LevelAdapter());
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only inside the completion callback, so leaving the screen
        // waits until showInterstitial finishes.
        ActivityNavigator.showInterstitial(LevelActivity.this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                LevelActivity.super.onBackPressed();
            }
        });

    }

    public final class LevelAdapter extends BaseAdapter
    {
        /**
         * Items are just their positions, and getItemId mirrors them: row 3 has item 3 and id 3.
         */
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public int getCount() {
            return 10;
        }

        /**
         * The recycled view argument is ignored and a fresh row is inflated with no parent on each
         * call, so rows are rebuilt as the list scrolls. For i = 0 the row shows "1", "Level 1"
         * and level_one.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            View row = LayoutInflater.from(LevelActivity.this.activity).inflate(R.layout.row_of_level, null);
            TextView levelText = row.findViewById(R.id.txtLevel);
            TextView levelNoText = row.findViewById(R.id.txtLevelNo);
            ImageView imageView = row.findViewById(R.id.imgLevel);
            com.bumptech.glide.Glide.with(LevelActivity.this.activity).load(LevelActivity.this.levelImages[i]).into(imageView);
            levelText.setText("" + (i + 1));
            levelNoText.setText("Level " + (i + 1));
            // The listener receives the row index, the constant 1 and this adapter rather than the
            // activity.
            row.setOnClickListener(new ItemClickListener(i, 1,this));
            return row;
        }
    }
}
