/*
 * Handles playlist-screen clicks by type. Type 0 goes back through onBackPressed, type 1 opens the
 * add-playlist dialog, and every other type dismisses the activity's current dialog.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.activity.PlayListActivity;

/**
 * Playlist screen clicks by type: 0 back, 1 the create button (opens the name dialog), 3 the
 * dialog's Cancel.
 */
public class PlaylistClickListener implements View.OnClickListener {
    public final PlayListActivity activity;
    public final int type;

    public PlaylistClickListener(PlayListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                PlayListActivity.showAddPlaylistDialog(activity, activity.getWindow().getDecorView());
                return;
            // Type 3 and any other unlisted type arrive here; activity.dialog must already exist,
            // because dismiss is called without a null check.
            default:
                activity.dialog.dismiss();
        }
    }
}
