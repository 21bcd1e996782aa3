/*
 * A popup-menu item listener shared by two screens. The constructor decides which activity it
 * holds, and action decides how onClick casts it. For recent videos it stores the chosen path on
 * the activity, then either deletes the file and drops the entry at once, or asks MediaStore for a
 * delete request whose outcome returns to the activity later. For playlists it goes through the
 * database, then refreshes the list.
 */
package com.ixrilin.casttotvs;

import android.content.ContentResolver;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.activity.RecentVideosActivity;

import java.io.File;
import java.util.Collections;

/**
 * Row menu item. Action 2 (recent videos): deletes the video file; up to API 29 at once, from
 * API 30 through the system's confirmation (request 200, whose result removes the entry).
 * Other actions (playlists): deletes the playlist.
 */
public class DeleteItemListener implements View.OnClickListener {
    /**
     * Stored as Object so one class serves both screens; action must match the stored type, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object activity;
    public final PopupWindow popupWindow;
    public final int position;
    public final int action;

    /**
     * This constructor takes position before popupWindow, the reverse of the playlist
     * constructor's order.
     */
    public DeleteItemListener(RecentVideosActivity activity, int position, PopupWindow popupWindow, int action) {
        this((Object) activity, popupWindow, position, action);
    }

    public DeleteItemListener(PlayListActivity activity, PopupWindow popupWindow, int position, int action) {
        this((Object) activity, popupWindow, position, action);
    }

    private DeleteItemListener(Object activity, PopupWindow popupWindow, int position, int action) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The popup closes first on every path, before any file, dialog or list work.
        popupWindow.dismiss();
        switch (action) {
            case 2:
                RecentVideosActivity recent = (RecentVideosActivity) activity;
                String path = recent.videos.get(position).path;
                // Set before either branch, so it is already stored when the API 30+ path hands
                // off to the system dialog.
                recent.selectedPath = path;
                // Up to Android 10 (API 29) the file is removed directly, and the entry is removed
                // whatever delete returns.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    new File(path).delete();
                    ClearItemListener.removeEntry(recent, path);
                    return;
                }
                ContentResolver resolver = recent.getContentResolver();
                // From API 30 the deletion goes through MediaStore, so the path is first mapped to
                // its row id by matching the _data column.
                Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
                // With no matching row or no cursor, id falls back to 0, and the request below is
                // still built for that id.
                long id = cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
                if (cursor != null) {
                    cursor.close();
                }
                // For example, row id 42 gives the external video content uri with /42 appended.
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                try {
                    // createDeleteRequest (API 30+) returns a PendingIntent for the system's
                    // confirmation. Its IntentSender is started for result so the activity gets
                    // request code 200, with no fill-in intent and no flag changes.
                    recent.startIntentSenderForResult(MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri)).getIntentSender(), 200, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    // If the sender cannot be started, the trace is printed and neither the file
                    // nor the entry is touched.
                    e.printStackTrace();
                }
                return;
            default:
                // Any action other than 2 lands here and is treated as the playlist screen.
                PlayListActivity playList = (PlayListActivity) activity;
                // position indexes playlistNames, so that list must still be in the order the rows
                // show.
                playList.playlistDatabase.deletePlaylist(playList.playlistNames.get(position));
                // Runs after deletePlaylist, so it reads a database that no longer holds the
                // playlist.
                ClearItemListener.showPlaylists(playList);
        }
    }
}
