/*
 * Holds the views of the recent-videos screen, built once and then read by RecentVideosActivity.
 * All references are final, so the set of views is fixed when the object is made.
 */
package com.ixrilin.casttotvs;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_recent_video_list that RecentVideosActivity keeps.
 */
public class RecentVideosBinding {
    /**
     * Top of the inflated layout.
     */
    public final ConstraintLayout root;
    /**
     * Separate from root; it is the layout the screen gives for cast UI.
     */
    public final ConstraintLayout container;
    public final TextView folderSelector;
    public final ImageView imgBack;
    public final ImageView imgCast;
    /**
     * The list that shows the recent videos.
     */
    public final RecyclerView rvPlaylistVideo;

    public RecentVideosBinding(ConstraintLayout root, ConstraintLayout container, TextView folderSelector,
                               ImageView imgBack, ImageView imgCast, RecyclerView rvPlaylistVideo) {
        this.root = root;
        this.container = container;
        this.folderSelector = folderSelector;
        this.imgBack = imgBack;
        this.imgCast = imgCast;
        this.rvPlaylistVideo = rvPlaylistVideo;
    }
}
