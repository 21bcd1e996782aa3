/*
 * Reads the DATA rows that match the chosen category and level, turns each row into a map of its
 * columns, and builds for each row a list of asset paths from the folder named in its ImageName.
 * The two lists stay index-aligned and feed a ListView adapter that animates every row and hands
 * row clicks to ViewActionListener with the row index. Pressing start passes both lists to
 * StartStopWorkActivity through an interstitial callback. Back goes through an interstitial before
 * the screen finishes.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.AppInitializer;
import com.ixrilin.casttotvs.AppStartup;
import com.ixrilin.casttotvs.BackClickListener;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.StartActivityCallback;
import com.ixrilin.casttotvs.ViewActionListener;
import com.ixrilin.casttotvs.WorkOutListCastClickListener;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the workouts for WorkoutState.selectedCategory and selectedLevel, read from the DATA table.
 * Each workout gets a looping animation built from the files in its asset folder.
 */
public class WorkOutListByLevelActivity extends AppCompatActivity {
    public LinearLayout mainLayout;
    public ImageView backButton;
    public WorkOutListByLevelActivity activity;
    public ArrayList<HashMap<String, String>> workouts;
    public ArrayList<ArrayList<String>> imagePaths;
    /**
     * Opened once in onCreate and used only for the DATA query.
     */
    public AppInitializer databaseHelper;
    public AssetManager assets;
    public TextView levelText, categoryName, workoutCountText;
    public ListView workoutList;

    /**
     * Draws one row per workout map, using the image list at the same index for the row's
     * animation.
     */
    public final class WorkOutListAdapter extends BaseAdapter {
        public final WorkOutListByLevelActivity outer = WorkOutListByLevelActivity.this;
        public final ArrayList<HashMap<String, String>> details;
        public final ArrayList<ArrayList<String>> imagePaths;

        public WorkOutListAdapter(ArrayList<HashMap<String, String>> details, ArrayList<ArrayList<String>> imagePaths) {
            this.details = details;
            this.imagePaths = imagePaths;
        }

        @Override
        public final int getCount() {
            return details.size();
        }

        @Override
        public final Object getItem(int index) {
            // Returns the position itself rather than the workout map.
            return index;
        }

        @Override
        public final long getItemId(int index) {
            return index;
        }

        @Override
        public final View getView(int index, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            View currentRow;
            // Inflates and caches the row's views only when no recycled row is offered; otherwise
            // it reuses the holder stored in the recycled row's tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                currentRow = LayoutInflater.from(activity).inflate(R.layout.row_of_workouts, null);
                viewHolder.title = currentRow.findViewById(R.id.txtWorkOutsName);
                viewHolder.time = currentRow.findViewById(R.id.txtTime);
                viewHolder.image = currentRow.findViewById(R.id.imgWorkOuts);
                currentRow.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                currentRow = convertView;
            }

            // The animation is rebuilt on every call, including for recycled rows, with each path
            // shown for 700 ms in a loop.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            for (int i = 0; i < imagePaths.get(index).size(); i++) {
                animationDrawable.addFrame(AppStartup.loadDrawable(imagePaths.get(index).get(i)), 700);
            }
            animationDrawable.setOneShot(false);
            viewHolder.image.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
            viewHolder.title.setText(details.get(index).get("Title"));

            // Repetition counts contain an "x"; anything else is shown as seconds.
            if (details.get(index).get("NofTime").contains("x")) {
                viewHolder.time.setText(details.get(index).get("NofTime"));
            } else {
                // A value of "30" is shown as "00:30", while "12x" is shown unchanged; a row whose
                // NofTime is null fails at the contains check.
                viewHolder.time.setText("00:" + details.get(index).get("NofTime"));
            }
            // The listener gets the row index, the value 3 and this adapter.
            currentRow.setOnClickListener(new ViewActionListener(index, 3, this));
            return currentRow;
        }

        public final class ViewHolder {
            public ImageView image;
            public TextView time;
            public TextView title;
        }
    }

    /**
     * Because startCount is final and equal to 1, the preference write below happens on every
     * start click.
     */
    public final Integer startCount = 1;
    public void onClickStartWorkOut(View view) {
        if (startCount.intValue() == 1) {
            Integer startBtnCount = 1;
            // Stores 1 under "start_btn_count" in the default shared preferences.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("start_btn_count", startBtnCount.intValue()).apply();
        }
        Intent intent = new Intent(activity, StartStopWorkActivity.class);
        // The full workout and image lists go with the Intent so the next screen keeps the same
        // order.
        intent.putExtra("ArrayOfWorkDetails", workouts);
        intent.putExtra("ArrayOfImages", imagePaths);
        AdsInterstitialManager interstitialManager = new AdsInterstitialManager();
        // The Intent is handed to StartActivityCallback, which is passed to the interstitial
        // manager along with this activity.
        interstitialManager.showInterstitial(this, new StartActivityCallback(this, intent), true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_work_list);
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_PE_pkms_small);
        NativeAdManager.checkAndShowNativeAd(this, nativeAdContainer, true, true);
        activity = WorkOutListByLevelActivity.this;
        databaseHelper = new AppInitializer(activity);
        assets = activity.getAssets();
        levelText = findViewById(R.id.folder_selector);
        categoryName = findViewById(R.id.txtCategoryName);
        workoutCountText = findViewById(R.id.txtWorkOutsNo);
        workoutList = findViewById(R.id.listOfWorkouts);
        mainLayout = findViewById(R.id.llMain);
        backButton = findViewById(R.id.imgBack);
        findViewById(R.id.imgCast).setOnClickListener(new WorkOutListCastClickListener(this));
        levelText.setText("Level " + WorkoutState.selectedLevel);
        // Newlines in the category are shown as spaces, so "Abs\nWorkout" reads "Abs Workout".
        categoryName.setText(WorkoutState.selectedCategory.replace("\n", " "));

        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        // The query matches only the text before the category's first newline, uppercased, and the
        // level as "Level N": "Abs\nWorkout" at level 2 becomes "ABS" and "Level 2". A category
        // with no newline makes indexOf return -1, and substring then throws.
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM DATA WHERE Category=? AND Level=?",
                new String[]{WorkoutState.selectedCategory.substring(0, WorkoutState.selectedCategory.indexOf("\n")).toUpperCase(),
                        "Level " + WorkoutState.selectedLevel});
        // With no matching rows the loop is skipped, both lists stay empty and the count reads "0
        // Workouts".
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HashMap<String, String> hashMap = new HashMap<>();
                // getColumnIndexOrThrow throws if a column is missing; each map key matches its
                // column name as spelled, including "ViodeLink".
                hashMap.put("ID", cursor.getString(cursor.getColumnIndexOrThrow("ID")));
                hashMap.put("Category", cursor.getString(cursor.getColumnIndexOrThrow("Category")));
                hashMap.put("Level", cursor.getString(cursor.getColumnIndexOrThrow("Level")));
                hashMap.put("Title", cursor.getString(cursor.getColumnIndexOrThrow("Title")));
                hashMap.put("Description", cursor.getString(cursor.getColumnIndexOrThrow("Description")));
                hashMap.put("ViodeLink", cursor.getString(cursor.getColumnIndexOrThrow("ViodeLink")));
                hashMap.put("ImageName", cursor.getString(cursor.getColumnIndexOrThrow("ImageName")));
                hashMap.put("ImageCount", cursor.getString(cursor.getColumnIndexOrThrow("ImageCount")));
                hashMap.put("NofTime", cursor.getString(cursor.getColumnIndexOrThrow("NofTime")));
                arrayList.add(hashMap);
                cursor.moveToNext();
            }
        }
        // Both are closed once every row has been copied into the maps, which do not depend on the
        // cursor afterwards.
        cursor.close();
        writableDatabase.close();
        workouts = arrayList;
        imagePaths = new ArrayList<>();
        // Each workout's animation frames are the files in its asset folder.
        for (int i = 0; i < workouts.size(); i++) {
            String imageName = workouts.get(i).get("ImageName");
            ArrayList<String> paths = new ArrayList<>();
            // An empty array default means a failed asset listing leaves that workout with no
            // frames instead of stopping the loop.
            String[] list = new String[0];
            try {
                list = assets.list(imageName);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (list != null) {
                for (int i2 = 0; i2 < list.length; i2++) {
                    paths.add("file:///android_asset/" + imageName + "/" + list[i2]);
                }
            }
            // Added even when empty, so imagePaths keeps one entry per workout and index i still
            // matches workouts at i.
            imagePaths.add(paths);
        }
        workoutCountText.setText(workouts.size() + " Workouts");
        WorkOutListAdapter workOutListAdapter = new WorkOutListAdapter(workouts, imagePaths);
        workoutList.setAdapter(workOutListAdapter);
        backButton.setOnClickListener(new BackClickListener(this));
        // The params are read and set back unchanged; the cast requires mainLayout's parent to be
        // a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
        mainLayout.setLayoutParams(layoutParams);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only in onComplete, after the interstitial step finishes.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                WorkOutListByLevelActivity.super.onBackPressed();
            }
        });
    }

    public void onClickBack(View view) {
        // Routes the layout's back click through the same interstitial path as the system back.
        onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
