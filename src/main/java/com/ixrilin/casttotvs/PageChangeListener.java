/*
 * When the workout pager selects a page, it has the activity speak the current exercise title.
 */
package com.ixrilin.casttotvs;

import androidx.viewpager.widget.ViewPager;

import com.ixrilin.casttotvs.workout.activity.StartStopWorkActivity;

/**
 * Workout pager: each newly shown exercise has its title spoken.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final StartStopWorkActivity activity;

    public PageChangeListener(StartStopWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is not used; the activity works out the current title itself.
        activity.speakCurrentTitle();
    }
}
