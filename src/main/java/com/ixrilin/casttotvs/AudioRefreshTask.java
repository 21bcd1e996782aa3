package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

/**
 * Puts a new grid adapter over the videos screen's current videoItems.
 */
public class AudioRefreshTask implements Runnable {
    public final videoActivity activity;
    public final AudioCastHelper listener;

    public AudioRefreshTask(videoActivity activity, AudioCastHelper listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        activity.gridAdapter = new VideoPreview(activity, activity.videoItems, listener);
        activity.recyclerView.setAdapter(activity.gridAdapter);
    }
}
