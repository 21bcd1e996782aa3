/*
 * Handles a click for one of several screens, chosen by actionType, with target cast to that
 * screen's object and position indexing its list. Type 0 opens a saved history URL in the browser,
 * 1 deletes a media item from the image viewer, 2 deletes an audio item, and any other value opens
 * a workout's description. The delete paths look up the file's MediaStore id. They delete the file
 * directly up to Android Q, or through the content resolver after it, and fall back to a system
 * delete request from Android R on if that throws.
 */
package com.ixrilin.casttotvs;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;
import com.ixrilin.casttotvs.mediafacer_examples.ImageViewverActivity;
import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;
import com.ixrilin.casttotvs.workout.activity.WorkDescriptionActivity;
import com.ixrilin.casttotvs.workout.activity.WorkOutListByLevelActivity;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value goes
     * to the workout case.
     */
    public final int actionType;

    /**
     * Cast to a different type in each branch, so it must match actionType or onClick throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Index into the list that the chosen branch reads; it is not checked against that list's
     * size.
     */
    public final int position;

    @Override
    public void onClick(final View v) {
        Uri uri;
        switch (actionType) {
            case 0: {
                // The target is a HistoryAdapter whose owner is the activity's history listener;
                // the activity is reached through that listener's outer field.
                BrowserNewActivity activity = ((BrowserNewActivity.HistoryListener) ((HistoryAdapter) target).owner).outer;

                // The history is read from the database on each click, and position indexes that
                // fresh list.
                String url = activity.historyDbHelper.getAllHistory().get(position).url;
                // Shows the main layout and web view, and hides the history, search and media
                // panels, before the URL is loaded.
                activity.mainsLayout.setVisibility(View.VISIBLE);
                activity.historyLayout.setVisibility(View.GONE);
                activity.searchLayout.setVisibility(View.GONE);
                activity.searchingBarLayout.setVisibility(View.VISIBLE);
                activity.searchEditText.setText("");
                activity.mediaLayout.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.webView.loadUrl(url);
                activity.searchEditText.setText(url);
                // The history is read again and handed to the adapter, so the activity's copy and
                // the adapter show the current database contents.
                activity.historyList = activity.historyDbHelper.getAllHistory();
                activity.historyAdapter.updateList(activity.historyList);
                break;
            }

            case 1: {
                ImageViewverActivity context = (ImageViewverActivity) target;


                // Resolves the item's content URI to a filesystem path. The extension is taken
                // from the last dot, or is "" when the path has none.
                String filePath = new UriPathResolver(context).getPath(Uri.parse(context.images.get(position).uri));
                // The extension is taken from the whole path, so for /a.b/c, which has a dot only
                // in a folder name, it becomes ".b/c".
                File file = new File(filePath);
                String s = file.getPath();
                // Matching below is case-sensitive; a row of the image collection, such as a ".JPG"
                // or ".webp" photo, is looked up in images whatever its extension.
                String fileExtension = s.contains(".") ? s.substring(s.lastIndexOf(".")) : "";

                // Stays 0 when the lookup below finds no row, so the content URI then ends in /0.
                long id = 0;


                // .mp4 and .webm go to the video collection; for example, ".../clip.webm" gives
                // ".webm".
                if (fileExtension.equals(".mp4") || fileExtension.equals(".webm")) {
                    // For a plain path with no '?' or '#', such as /storage/emulated/0/a.mp4,
                    // parsing and then getPath give the same string back, and that string is
                    // matched against the DATA column.
                    Uri uri2 = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Video.Media._ID};

                    // Asks only for _ID on rows whose DATA equals the path; when several rows
                    // match, the first one is used.
                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Video.Media.DATA + "=?",
                            new String[]{uri2.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                } else if (fileExtension.equals(".png") || fileExtension.equals(".jpg") || fileExtension.equals(".jpeg") || context.images.get(position).uri.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                    // The same lookup as the video branch, run against the image collection.
                    Uri uri2 = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Images.Media._ID};

                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Images.Media.DATA + "=?",
                            new String[]{uri2.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));

                } else {
                    // Every other extension, including none, is looked up in the audio collection.
                    Uri uri2 = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Audio.Media._ID};

                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Audio.Media.DATA + "=?",
                            new String[]{uri2.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                }


                try {
                    // Up to Android Q (API 29) the file on disk is deleted by path, and the list
                    // and adapter change only when File.delete reports success.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                        // Set file with current file path
                        file = new File(filePath);
                        // Delete file
                        boolean delete = file.delete();
                        if (delete) {
                            context.deleted = true;
                            context.images.remove(position);
                            context.mediaAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // From Android R on, deletion goes through the content resolver with the
                        // id-based URI. The item leaves the list only when exactly one row was
                        // deleted.
                        int deletedRows = context.getContentResolver().delete(uri, null, null);
                        if (deletedRows == 1) {
                            context.images.remove(position);
                            context.deleted = true;
                            context.mediaAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                    // Reached when a deletion throws, for example with a
                    // RecoverableSecurityException for media the app does not own on Android R and
                    // later.
                    try {
                        // Below Android R the exception is dropped and nothing more happens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ContentResolver mContentResolver = context.getContentResolver();

                            List<Uri> mUriArray = new ArrayList<Uri>();
                            Collections.addAll(mUriArray, uri);

                            // Builds a system request asking the user to confirm deleting this one
                            // URI. The list is not changed here; the activity receives the outcome
                            // with request code 200.
                            PendingIntent mPendingIntent = MediaStore.createDeleteRequest(mContentResolver, mUriArray);
                            //  Start system activity to confirm deletion
                            context.startIntentSenderForResult(mPendingIntent.getIntentSender(), 200, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // The dialog is dismissed whether or not the deletion succeeded.
                context.deleteDialog.dismiss();
                break;
            }

            case 2: {
                // The audio list is a static field of audioActivity indexed by position; context
                // supplies the content resolver, the toast and the adapter.
                audioActivity context = (audioActivity) target;

                String filePath = audioActivity.audioItems.get(position).path;

                //Save current file path
                File file = new File(audioActivity.audioItems.get(position).path);

                // Unlike case 1, the extension comes from the file name alone, so dots in folder
                // names do not affect it.
                String s = file.getName();
                // Taken from the file name, with the same case-sensitive matching as the image
                // branch, and "" for a name with no dot.
                String fileExtension = s.contains(".") ? s.substring(s.lastIndexOf(".")) : "";
                long id = 0;

                // The same collection choice as case 1 but without the image-URI check, so only
                // the extension decides.
                if (fileExtension.equals(".mp4") || fileExtension.equals(".webm")) {
                    // uri first holds the parsed path for the query and is then replaced by the
                    // collection URI with the id that was found.
                    uri = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Video.Media._ID};

                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Video.Media.DATA + "=?",
                            new String[]{uri.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                } else if (fileExtension.equals(".png") || fileExtension.equals(".jpg") || fileExtension.equals(".jpeg")) {
                    uri = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Images.Media._ID};

                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Images.Media.DATA + "=?",
                            new String[]{uri.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                } else {
                    uri = Uri.parse(filePath);
                    String[] filePathColumn = {MediaStore.Audio.Media._ID};

                    Cursor cursor = context.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn,
                            MediaStore.Audio.Media.DATA + "=?",
                            new String[]{uri.getPath()}, null);

                    // Move to first row
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        id = cursor.getLong(columnIndex);
                    }
                    cursor.close();

                    uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
                }


                try {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                        // Set file with current file path
                        file = new File(filePath);
                        // Delete file
                        boolean delete = file.delete();
                        if (delete) {
                            // The toast shows only on this pre-R success path.
                            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                            audioActivity.audioItems.remove(position);
                            context.adapter.notifyDataSetChanged();
                        }
                    } else {
                        int deletedRows = context.getContentResolver().delete(uri, null, null);
                        // The item leaves the static list only when exactly one row was deleted.
                        if (deletedRows == 1) {
                            audioActivity.audioItems.remove(position);
                            context.adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ContentResolver mContentResolver = context.getContentResolver();

                            List<Uri> mUriArray = new ArrayList<Uri>();
                            Collections.addAll(mUriArray, uri);

                            PendingIntent mPendingIntent = MediaStore.createDeleteRequest(mContentResolver, mUriArray);
                            //  Start system activity to confirm deletion
                            context.startIntentSenderForResult(mPendingIntent.getIntentSender(), 200, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // Notifies the adapter again after every attempt, including failed ones and the
                // pending system request.
                context.adapter.notifyDataSetChanged();
                context.deleteDialog.dismiss();
                break;
            }
            default: {
                // Any other actionType treats target as a workout list adapter.
                WorkOutListByLevelActivity.WorkOutListAdapter ad = (WorkOutListByLevelActivity.WorkOutListAdapter) target;
                // The chosen index is stored in a static field of WorkoutState before the intent
                // is built.
                WorkoutState.selectedWorkoutIndex = position;
                // The intent's context is the activity held by the adapter's outer object.
                Intent i = new Intent(ad.outer.activity, WorkDescriptionActivity.class);
                i.putExtra("ArrOfWorkListDetails", ad.details);
                i.putExtra("ArrOfImages", ad.imagePaths);
                // Starting the activity is passed to ActivityNavigator together with the adapter's
                // outer object.
                ActivityNavigator.startWithInterstitial(ad.outer, i);
            }
        }
    }

    /**
     * Parameter order is position, then actionType, then target, unlike the field order; swapping
     * the two ints still compiles but picks the wrong branch.
     */
    public ViewActionListener(int position, int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
    }
}
