/*
 * Acts on one row of either the recent videos list or the playlist list, chosen by action. The
 * popup is closed first; then the entry is cleared or renamed, and the list is reloaded from its
 * store and redrawn.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.activity.RecentVideosActivity;

/**
 * Row menu item. Action 3 (recent videos): clears the entry from the recent list, the file
 * stays. Other actions (playlists): renames the playlist through the name dialog.
 */
public class ClearItemListener implements View.OnClickListener {
    /**
     * Held as Object because two screen types share this class; action decides which cast is made.
     */
    public final Object activity;
    public final PopupWindow popupWindow;
    public final int position;
    public final int action;

    public ClearItemListener(RecentVideosActivity activity, int position, PopupWindow popupWindow, int action) {
        // The two public constructors take position and popupWindow in different orders; both
        // reach the same private one.
        this((Object) activity, popupWindow, position, action);
    }

    public ClearItemListener(PlayListActivity activity, PopupWindow popupWindow, int position, int action) {
        this((Object) activity, popupWindow, position, action);
    }

    private ClearItemListener(Object activity, PopupWindow popupWindow, int position, int action) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        switch (action) {
            case 3:
                RecentVideosActivity recent = (RecentVideosActivity) activity;
                // position indexes the videos list as it was when the menu opened, and the entry
                // is then removed by its path.
                removeEntry(recent, recent.videos.get(position).path);
                return;
            default:
                PlayListActivity playList = (PlayListActivity) activity;
                // The current name is captured now and used as the rename key when OK is pressed.
                String oldName = playList.playlistNames.get(position);
                View dialogView = playList.getLayoutInflater().inflate(R.layout.playlist_add_dialog, null);
                EditText name = dialogView.findViewById(R.id.edtCreatePlaylist);
                name.setText(oldName);
                dialogView.findViewById(R.id.buttonCancel).setOnClickListener(v -> playList.dialog.dismiss());
                dialogView.findViewById(R.id.buttonOk).setOnClickListener(v -> {
                    String newName = name.getText().toString();
                    // Empty input leaves the playlist unchanged but still closes the dialog; any
                    // other text, even the old name, goes to renamePlaylist as it is.
                    if (!newName.isEmpty()) {
                        playList.playlistDatabase.renamePlaylist(oldName, newName);
                        showPlaylists(playList);
                    }
                    playList.dialog.dismiss();
                });
                playList.dialog = new AlertDialog.Builder(playList).setView(dialogView).create();
                playList.dialog.show();
        }
    }

    /** Drops a path from the recent list and shows the list again. */
    public static void removeEntry(RecentVideosActivity activity, String path) {
        activity.videoStore.removeVideo(path);
        // Reloads from the store rather than removing the entry locally, so the list matches what
        // is saved.
        activity.videos = activity.videoStore.getVideos();
        activity.adapter.data = activity.videos;
        activity.adapter.notifyDataSetChanged();
    }

    /** Shows the playlist names as they are now stored, or the placeholder and Create when there are none. */
    public static void showPlaylists(PlayListActivity activity) {
        // The adapter is handed the same list object as the activity before refresh redraws it.
        activity.playlistNames = activity.playlistDatabase.getPlaylistNames();
        activity.playlistAdapter.items = activity.playlistNames;
        activity.playlistAdapter.refresh();
        // Example: with zero names the list is hidden and the button and image shown; with one or
        // more, the reverse.
        boolean none = activity.playlistNames.isEmpty();
        activity.binding.rvPlaylist.setVisibility(none ? View.GONE : View.VISIBLE);
        activity.binding.btnCreatePlaylist.setVisibility(none ? View.VISIBLE : View.GONE);
        activity.binding.imgNoPlaylist.setVisibility(none ? View.VISIBLE : View.GONE);
    }
}
