/*
 * Queries the video table of the media store through the content resolver and turns each row into
 * a VideoItem. Each item holds name, path, duration, size, a width X height string and a content
 * URI built from the row id. Rows come back newest first by date taken, and any failure while
 * reading is printed and returns the items gathered so far.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Loads video rows from MediaStore into VideoItem objects.
 */
public final class VideoMediaLoader {

    public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * Static, so the cursor from the most recent query is shared by all loader instances.
     */
    public static Cursor currentCursor;
    public final Context context;
    public static VideoMediaLoader INSTANCE;

    /**
     * Projection passed to the query; each column read below must be listed here or
     * getColumnIndexOrThrow fails.
     */
    public final String[] columns = {MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            BaseColumns._ID,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.ARTIST,
    };

    static {
        Uri internalUri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
    }

    public VideoMediaLoader(Context context) {
        // The application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
    }

    public final ArrayList<VideoItem> queryVideos(Uri uri) {
        ArrayList<VideoItem> list = new ArrayList<>();

        // Sorts by the lowercased date-taken value, descending.
        String sortOrder = "LOWER (" + MediaStore.Video.Media.DATE_TAKEN + ") DESC";

        currentCursor = context.getContentResolver().query(uri, columns, null, null, sortOrder);
        try {

            // moveToFirst is false for an empty result, which leaves the list empty.
            if (currentCursor.moveToFirst()) {

                do {
                    VideoItem vi = new VideoItem();

                    String displayName = currentCursor.getString(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    vi.name=displayName;

                    String path = currentCursor.getString(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    vi.path=path;

                    long duration = currentCursor.getLong(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    vi.duration=duration;

                    long size = currentCursor.getLong(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    vi.size=(size);

                    int videoId = currentCursor.getInt(
                            currentCursor.getColumnIndexOrThrow(android.provider.BaseColumns._ID));
                    int h = currentCursor.getInt(
                            currentCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
                    int w = currentCursor.getInt(
                            currentCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
                    // For example, width 1920 and height 1080 give "1920 X 1080".
                    vi.dimension=w+" X "+h;
                    // The row id is appended to the queried URI, so id 42 gives that URI followed
                    // by /42.
                    Uri video_uri = Uri.withAppendedPath(uri, String.valueOf(videoId));

                     vi.uri=video_uri.toString();


                    currentCursor.getString(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                    currentCursor.getString(
                            currentCursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));



                    list.add(vi);

                } while (currentCursor.moveToNext());
            }

            currentCursor.close();
        } catch (Exception e) {
            // A null cursor or a missing column throws into this catch, so the caller receives
            // whatever items were added before the failure, possibly none.
            e.printStackTrace();
        }
        return list;
    }
}
