/*
 * Holds the playlist screen's views as final fields, assigned once in the constructor;
 * ClearItemListener.showPlaylists switches rvPlaylist against btnCreatePlaylist and imgNoPlaylist
 * so that either the list or the empty state shows.
 */
package com.ixrilin.casttotvs;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_play_list that PlayListActivity keeps.
 */
public class ActivityPlayListBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCreatePlaylist;
    public final ConstraintLayout container;
    public final ImageView imgAdd;
    public final ImageView imgBack;
    public final ImageView imgCast;
    /**
     * Empty-state image, made visible together with btnCreatePlaylist when no playlist name is
     * stored and hidden as soon as one exists.
     */
    public final ImageView imgNoPlaylist;
    public final RecyclerView rvPlaylist;

    public ActivityPlayListBinding(ConstraintLayout root, MaterialButton btnCreatePlaylist, ConstraintLayout container,
                                   ImageView imgAdd, ImageView imgBack, ImageView imgCast, ImageView imgNoPlaylist,
                                   RecyclerView rvPlaylist) {
        this.root = root;
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.container = container;
        this.imgAdd = imgAdd;
        this.imgBack = imgBack;
        this.imgCast = imgCast;
        this.imgNoPlaylist = imgNoPlaylist;
        this.rvPlaylist = rvPlaylist;
    }
}
