/*
 * A Runnable that, when run, builds a fresh VideoGridAdapter over the activity's current
 * videoItems with the given listener and installs it, replacing both activity.gridAdapter and the
 * RecyclerView's adapter at once.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

/**
 * Puts a new grid adapter over the videos screen's current videoItems.
 */
public class VideoGridRefreshTask implements Runnable {
    public final videoActivity activity;
    public final VideoGridListener listener;

    public VideoGridRefreshTask(videoActivity activity, VideoGridListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        activity.gridAdapter = new VideoGridAdapter(activity, activity.videoItems, listener);
        activity.recyclerView.setAdapter(activity.gridAdapter);
    }
}
