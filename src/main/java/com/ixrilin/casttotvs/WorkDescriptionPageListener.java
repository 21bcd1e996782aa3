/*
 * Keeps the description screen's previous and next arrows in step with the pager, changing their
 * visibility each time a page is selected.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixrilin.casttotvs.workout.activity.WorkDescriptionActivity;

/**
 * Description pager: hides previous on the first page and next on the last.
 */
public final class WorkDescriptionPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WorkDescriptionActivity activity;

    public WorkDescriptionPageListener(WorkDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.prevImage.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The last page is workDetails.size() - 1: with 5 pages, page 4 hides next; with a single
        // page, both arrows hide.
        activity.nextImage.setVisibility(position == activity.workDetails.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
