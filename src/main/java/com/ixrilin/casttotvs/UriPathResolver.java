/*
 * Turns a uri into a file path. A content uri is looked up in its provider's "_data" column. Any
 * other uri, including one with no scheme, is returned as its own path. A query that returns no
 * cursor or no rows gives null.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Turns a media uri into a file path: a content uri through its store's "_data" column
 * (null when no row answers), a file uri or a plain path as its own path.
 */
public class UriPathResolver {
    public final Context context;

    public UriPathResolver(Context context) {
        this.context = context;
    }

    public String getPath(Uri uri) {
        // "content".equals is false for a null scheme, so a plain path such as /sdcard/a.mp4
        // returns unchanged.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the "_data" column is asked for, so it is column 0 below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
