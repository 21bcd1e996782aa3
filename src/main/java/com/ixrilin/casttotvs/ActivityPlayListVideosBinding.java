/*
 * Holds the playlist videos screen's views as final fields, assigned once in the constructor with
 * no null checks, so every argument must already be the view it stands for.
 */
package com.ixrilin.casttotvs;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_play_list_videos that PlayListVideosActivity keeps.
 */
public class ActivityPlayListVideosBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView folderSelector;
    public final ImageView imgAdd;
    public final ImageView imgBack;
    public final ImageView imgCast;
    public final LinearLayout llEmptyView;
    public final ConstraintLayout llToolbar;
    /**
     * FrameLayout reserved for a native ad; the native ad listeners in this app take such a
     * FrameLayout as their slot and empty it with removeAllViews when no ad can be shown.
     */
    public final FrameLayout nativeAdContainer;
    public final RecyclerView rvPlaylistVideo;

    public ActivityPlayListVideosBinding(ConstraintLayout root, ConstraintLayout container, TextView folderSelector,
                                         ImageView imgAdd, ImageView imgBack, ImageView imgCast, LinearLayout llEmptyView,
                                         ConstraintLayout llToolbar, FrameLayout nativeAdContainer,
                                         RecyclerView rvPlaylistVideo) {
        this.root = root;
        this.container = container;
        this.folderSelector = folderSelector;
        this.imgAdd = imgAdd;
        this.imgBack = imgBack;
        this.imgCast = imgCast;
        this.llEmptyView = llEmptyView;
        this.llToolbar = llToolbar;
        this.nativeAdContainer = nativeAdContainer;
        this.rvPlaylistVideo = rvPlaylistVideo;
    }
}
