/*
 * Handles the playlist toolbar by type. Type 0 opens cast settings over the binding's container.
 * Any other type opens the add-playlist dialog.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.activity.PlayListActivity;

/**
 * Playlist toolbar clicks by type: 0 the cast button, 1 the add icon (opens the name dialog).
 */
public class PlaylistActionListener implements View.OnClickListener {
    public final PlayListActivity activity;
    public final int type;

    public PlaylistActionListener(PlayListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // Only type 0 opens cast; every other type value takes the dialog branch.
            CastHelper.openSettings(activity, activity.binding.container);
        } else {
            // The window's decor view is what the dialog is shown against.
            PlayListActivity.showAddPlaylistDialog(activity, activity.getWindow().getDecorView());
        }
    }
}
