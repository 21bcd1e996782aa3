/*
 * Shows one level's workouts as pages, each with a looping frame animation, a title and a
 * description, taken from two index-aligned lists passed in the launching Intent. onCreate reads
 * those lists, sets the counter and arrows from the shared index, attaches the adapter and then
 * jumps the pager to that index. The next and prev handlers move the shared index by one and then
 * move the pager and counter to match. Both the back arrow and system back finish the screen only
 * after the interstitial callback completes.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.AppStartup;
import com.ixrilin.casttotvs.NativeAdManager;
import androidx.viewpager.widget.PagerAdapter;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.WorkDescriptionPageListener;
import com.ixrilin.casttotvs.workout.classes.NonSwipeAbleViewPager;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Steps through one level's workouts a page at a time. The current position lives in
 * WorkoutState.selectedWorkoutIndex, and the pager, the counter and the next/prev handlers all read
 * it, so they must stay in step.
 */
public class WorkDescriptionActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate before the adapter exists, because the adapter inflates its
     * pages through it.
     */
    public WorkDescriptionActivity activity;
    /**
     * Raw lists cast from Intent extras: each workDetails entry is a map read by "Title" and
     * "Description", and each imagePaths entry is the list of frame paths for the workout at the
     * same index.
     */
    public ArrayList workDetails, imagePaths;
    public MaterialButton workOutCountButton;
    public NonSwipeAbleViewPager viewPager;
    public ImageView prevImage, nextImage;

    /**
     * Page count comes from details alone, so imagePaths needs at least as many entries as details
     * or instantiateItem fails on the missing index.
     */
    public final class WorkDescriptionPagerAdapter extends PagerAdapter {
        public final ArrayList<HashMap<String, String>> details;
        public final ArrayList<ArrayList<String>> imagePaths;

        public WorkDescriptionPagerAdapter(ArrayList<HashMap<String, String>> details, ArrayList<ArrayList<String>> imagePaths) {
            this.details = details;
            this.imagePaths = imagePaths;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int index, Object obj) {
            // Removes the same root view that instantiateItem added, so that root must be a
            // RelativeLayout for this cast to succeed.
            viewGroup.removeView((RelativeLayout) obj);
        }

        @Override
        public final int getCount() {
            return details.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int index) {
            View page = LayoutInflater.from(activity).inflate(R.layout.row_of_viewpager, viewGroup, false);
            ImageView imageView = page.findViewById(R.id.imgWorkOuts);
            TextView workoutName = page.findViewById(R.id.txtWorkoutName);
            TextView workOutsName = page.findViewById(R.id.txtWorkOutsName);
            TextView description = page.findViewById(R.id.txtDescription);
            // Each path becomes one 700 ms frame, so a workout with 3 images loops every 2.1
            // seconds; an empty path list gives an animation with no frames.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            for (int i = 0; i < imagePaths.get(index).size(); i++) {
                animationDrawable.addFrame(AppStartup.loadDrawable(imagePaths.get(index).get(i)), 700);
            }
            animationDrawable.setOneShot(false);
            imageView.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
            workoutName.setText(details.get(index).get("Title"));
            // Both title views show the "Title" value.
            workOutsName.setText(details.get(index).get("Title"));
            description.setText(details.get(index).get("Description"));
            viewGroup.addView(page);
            return page;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_description);
        getSupportActionBar().hide();
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_PE_pkms_small);
        NativeAdManager.checkAndShowNativeAd(this, nativeAdContainer, true, true);
        activity = WorkDescriptionActivity.this;
        viewPager = findViewById(R.id.viewPager);
        prevImage = findViewById(R.id.imgPrev);
        nextImage = findViewById(R.id.imgNext);
        workOutCountButton = findViewById(R.id.txtNoOfWorkOut);
        Intent intent = getIntent();
        workDetails = (ArrayList) intent.getSerializableExtra("ArrOfWorkListDetails");
        imagePaths = (ArrayList) intent.getSerializableExtra("ArrOfImages");
        // The counter is 1-based: index 2 with 5 workouts shows "3/5".
        workOutCountButton.setText((WorkoutState.selectedWorkoutIndex + 1) + "/" + workDetails.size());

        // At most one arrow is hidden here, chosen by whether the index is the first or the last
        // one.
        if (WorkoutState.selectedWorkoutIndex == 0) {
            prevImage.setVisibility(View.GONE);
        } else if (WorkoutState.selectedWorkoutIndex == workDetails.size() - 1) {
            nextImage.setVisibility(View.GONE);
        } else {
            prevImage.setVisibility(View.VISIBLE);
            nextImage.setVisibility(View.VISIBLE);
        }

        WorkDescriptionPagerAdapter adapter = new WorkDescriptionPagerAdapter(workDetails, imagePaths);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the pager has no pages to move to before an adapter is
        // set.
        viewPager.setCurrentItem(WorkoutState.selectedWorkoutIndex);
        viewPager.setOnPageChangeListener(new WorkDescriptionPageListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only inside onComplete, so the screen stays open until the
        // interstitial step reports back.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public void onComplete() {
                WorkDescriptionActivity.super.onBackPressed();
            }
        });
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickNext(View view) {
        // Stops at the last index: with 5 workouts the index never passes 4.
        if (WorkoutState.selectedWorkoutIndex < workDetails.size() - 1) {
            WorkoutState.selectedWorkoutIndex = WorkoutState.selectedWorkoutIndex + 1;
            viewPager.setCurrentItem(WorkoutState.selectedWorkoutIndex);
            workOutCountButton.setText((WorkoutState.selectedWorkoutIndex + 1) + "/" + workDetails.size());
        }
    }

    public void onClickPrev(View view) {
        // Stops at index 0 so the shared index never goes negative.
        if (WorkoutState.selectedWorkoutIndex != 0) {
            WorkoutState.selectedWorkoutIndex = WorkoutState.selectedWorkoutIndex - 1;
            viewPager.setCurrentItem(WorkoutState.selectedWorkoutIndex);
            workOutCountButton.setText((WorkoutState.selectedWorkoutIndex + 1) + "/" + workDetails.size());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
