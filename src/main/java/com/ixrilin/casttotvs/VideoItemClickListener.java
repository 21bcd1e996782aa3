/*
 * Handles clicks on one item of videoActivity's list, with mode choosing the action. Mode 0
 * deletes the item's file: it finds the MediaStore row id for the file path to build a content
 * URI, then deletes either directly or through the content resolver. If deletion throws, it asks
 * the user to confirm through a system delete request. Any other mode adds the item's path,
 * dimension and duration to the SQLite table named by selectedFolder, unless that path is already
 * in it.
 */
package com.ixrilin.casttotvs;

import android.content.ContentResolver;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class VideoItemClickListener implements View.OnClickListener {

    /**
     * 0 deletes the item; any other value adds it to a playlist.
     */
    public final int mode;

    public final videoActivity activity;

    /**
     * Index into activity.videoItems, read only when onClick runs, so it must still be in range
     * then or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public VideoItemClickListener(videoActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Delete the media file behind the selected item
                String filePath = activity.videoItems.get(position).path;
                File file = new File(activity.videoItems.get(position).path);
                // The extension keeps its leading dot, so "clip.mp4" gives ".mp4"; "clip" gives "".
                String extension = file.getName().contains(".") ? file.getName().substring(file.getName().lastIndexOf(".")) : "";
                Uri uri = null;
                // Video and image extensions use their own MediaStore collection, and so does every
                // row of the video collection. Every other extension is looked up in audio.
                if (extension.equals(".mp4") || extension.equals(".webm") || activity.videoItems.get(position).uri.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
                    // getPath of the parsed path is matched against the _data column, which holds
                    // absolute file paths.
                    Uri fileUri = Uri.parse(filePath);
                    String[] projection = {"_id"};
                    Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{fileUri.getPath()}, null);
                    // If no row matches, mediaId stays 0 and the built URI ends in /0.
                    long mediaId = 0L;
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Example: id 42 gives the video collection URI followed by /42.
                    uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) mediaId));
                } else if (extension.equals(".png") || extension.equals(".jpg") || extension.equals(".jpeg")) {
                    Uri fileUri = Uri.parse(filePath);
                    String[] projection = {"_id"};
                    Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{fileUri.getPath()}, null);
                    long mediaId = 0L;
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) mediaId));
                } else {
                    Uri fileUri = Uri.parse(filePath);
                    String[] projection = {"_id"};
                    Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{fileUri.getPath()}, null);
                    long mediaId = 0L;
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) mediaId));
                }
                try {
                    // On API 29 and lower the file is removed through File.delete; the toast and
                    // the list removal happen only if it returns true.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (new File(filePath).delete()) {
                            Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
                            activity.videoItems.remove(position);
                        }
                    } else if (activity.getContentResolver().delete(uri, null, null) == 1) {
                        activity.videoItems.remove(position);
                        activity.gridAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Scoped storage: ask the user to confirm the deletion
                    try {
                        // The confirmation result comes back to the activity with request code
                        // 200; videoItems is not changed on this path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            ArrayList deleteUris = new ArrayList();
                            Collections.addAll(deleteUris, uri);
                            activity.startIntentSenderForResult(MediaStore.createDeleteRequest(contentResolver, deleteUris).getIntentSender(), 200, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // Runs after every outcome, including failed deletes and the confirmation request.
                activity.gridAdapter.notifyDataSetChanged();
                activity.dialog.dismiss();
                return;
            default:
                // Add the selected item to the chosen playlist table
                if (activity.selectedFolder == null || activity.selectedFolder.isEmpty()) {
                    Toast.makeText(activity, "Please Select PlayList", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("TAG", "showSheduleDialog: " + activity.selectedFolder);
                    HistoryDbHelper dbHelper = activity.historyDbHelper;
                    // Table names cannot be bound as parameters, so quotes are doubled to keep the
                    // name inside the quoted identifier; for example, Bob's becomes Bob''s.
                    String table = activity.selectedFolder.replace("'", "''");
                    String path = activity.videoItems.get(position).path;
                    String dimension = activity.videoItems.get(position).dimension;
                    long duration = activity.videoItems.get(position).duration;
                    SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                    // Matches on path alone, so a file already in this playlist is not added
                    // again.
                    Cursor existing = readableDatabase.rawQuery("select * from '" + table + "' where path = ?", new String[]{String.valueOf(path)});
                    if (existing.moveToFirst()) {
                        Toast.makeText(dbHelper.context, "This Video Already Exist", Toast.LENGTH_SHORT).show();
                    } else {
                        // The column name must match the table's schema as spelled; duration is
                        // stored as its decimal string, such as "90000".
                        readableDatabase.execSQL("INSERT INTO '" + table + "' (path,dimention,duration) VALUES(?,?,?)",
                                new Object[]{String.valueOf(path), String.valueOf(dimension), String.valueOf(duration)});
                    }
                    existing.close();
                    // Clearing the choice means the next add fails the empty check until the user
                    // picks a playlist again.
                    activity.selectedFolder = "";
                    activity.dialog.dismiss();
                }
                return;
        }
    }
}
