/*
 * Reads music rows from a content uri into AudioItem lists, building each row's album art uri from
 * its album id.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Where the audio screen reads its music: the external audio table and the columns it needs.
 */
public class AudioMediaStore {
    public static AudioMediaStore INSTANCE;
    public static Cursor cursor;
    public static final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public final Context context;
    /**
     * Every column read below must appear in this list, since getColumnIndexOrThrow throws for a
     * column that is missing.
     */
    public final String[] projection = {"_data", "album_id", "artist", "title"};

    public AudioMediaStore(Context context) {
        this.context = context;
    }

    /** Every music row of uri (is_music set), by title. */
    public ArrayList<AudioItem> queryAudio(Uri uri) {
        ArrayList<AudioItem> items = new ArrayList<>();
        // Keeps only rows whose is_music is non-zero, sorted by title without regard to case.
        Cursor c = context.getContentResolver().query(uri, projection, "is_music != 0", null, "LOWER (title) ASC");
        // A query can return a null cursor; that case gives an empty list instead of an error.
        if (c == null) {
            return items;
        }
        while (c.moveToNext()) {
            AudioItem audio = new AudioItem();
            audio.path = c.getString(c.getColumnIndexOrThrow("_data"));
            audio.artist = c.getString(c.getColumnIndexOrThrow("artist"));
            long albumId = c.getLong(c.getColumnIndexOrThrow("album_id"));
            // Example: album_id 42 is appended as the final path segment "42" of the album art
            // base uri.
            audio.albumArtUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(albumId));
            items.add(audio);
        }
        c.close();
        return items;
    }
}
