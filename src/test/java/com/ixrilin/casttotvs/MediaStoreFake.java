package com.ixrilin.casttotvs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Test double of the system's media provider ("media"): one in-memory SQLite table per kind
 * (content://media/external/{images,audio,video}/media[/id]); a delete also deletes the rows'
 * files, as MediaStore does. Register with Robolectric.setupContentProvider(MediaStoreFake.class, "media").
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * Created in onCreate, so no query, insert, update or delete works before the provider has
     * been set up.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each registration of the provider starts
        // with empty tables.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "audio", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, _size INTEGER, datetaken INTEGER, date_added INTEGER, title TEXT,"
                    + " artist TEXT, album_id INTEGER, is_music INTEGER, duration INTEGER, mime_type TEXT,"
                    + " album TEXT, width INTEGER, height INTEGER)");
        }
        return true;
    }

    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) {
            return selection;
        }
        String byId = "_id = " + Long.parseLong(segments.get(3));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A kind outside images, audio and video has no table, so the query fails.
        return db.query(uri.getPathSegments().get(1), projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 when the insert fails, and that -1 is appended as the id.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = uri.getPathSegments().get(1);
        String where = where(uri, selection);
        // The same where and args as the row delete, run before it, so the files removed belong to
        // exactly the rows removed next.
        try (Cursor c = db.query(table, new String[]{"_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                // The result of File.delete is ignored, so a file already gone does not stop the
                // row delete.
                new File(c.getString(0)).delete();
            }
        }
        return db.delete(table, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(1), values, where(uri, selection), args);
    }

    /** MediaStore.createDeleteRequest: the system's confirmation, as a PendingIntent. */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        android.os.Bundle result = new android.os.Bundle();
        // method names the Intent's action; arg and extras are ignored. The PendingIntent is
        // stored under "result".
        result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                new android.content.Intent(method), android.app.PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
