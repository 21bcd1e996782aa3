/*
 * A SQLiteOpenHelper at version 1. It creates three fixed tables on first open and adds one table
 * per playlist at run time. Recent videos are ordered by rowid, so delete-then-insert makes a
 * replayed video the newest. addPlaylist, renamePlaylist and deletePlaylist keep playlist_names in
 * step with the playlist tables. Playlist names become SQL identifiers and are quoted by table(),
 * while values always go through bound arguments. Each call opens the database lazily through
 * getWritableDatabase or getReadableDatabase.
 */
package com.ixrilin.casttotvs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite store: the recently played videos (newest first) and the playlists. A
 * playlist is a table named after it with columns path, dimention, duration; table
 * "playlist_names" lists the playlists.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String RECENT = "recent_videos";
    public static final String PLAYLISTS = "playlist_names";
    public final Context context;

    public HistoryDbHelper(Context context) {
        // File history.db, default cursor factory, schema version 1; onUpgrade runs only when this
        // version number is raised.
        super(context, "history.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + RECENT + " (path TEXT)");
        db.execSQL("CREATE TABLE " + PLAYLISTS + " (name TEXT UNIQUE)");
        // Only created here; getAllHistory and clearHistory are its only readers and writers in
        // this class.
        db.execSQL("CREATE TABLE history_table (name TEXT, url_title TEXT, col_date_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Quotes a name as an SQL identifier by wrapping it in double quotes and doubling any inner
     * quote. For example, my "mix" becomes "my ""mix""", so any name stays one table name.
     */
    static String table(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** Records a played video, moving it to the top when it is already listed. */
    public void insert(String path) {
        // Deleting first gives a replayed path a fresh, higher rowid, so it sorts first in
        // getVideos and never appears twice.
        removeVideo(path);
        ContentValues values = new ContentValues();
        values.put("path", path);
        getWritableDatabase().insert(RECENT, null, values);
    }

    public ArrayList<RecentVideo> getVideos() {
        ArrayList<RecentVideo> videos = new ArrayList<>();
        // rowid DESC puts the latest insert first.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT path FROM " + RECENT + " ORDER BY rowid DESC", null);
        while (cursor.moveToNext()) {
            videos.add(new RecentVideo(cursor.getString(0)));
        }
        cursor.close();
        return videos;
    }

    public void removeVideo(String path) {
        // Removes every row with that exact path; a path that is not listed changes nothing.
        getWritableDatabase().delete(RECENT, "path = ?", new String[]{path});
    }

    public void addPlaylist(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // IF NOT EXISTS, together with OR IGNORE against the UNIQUE name column, makes adding an
        // existing playlist a no-op rather than an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(name) + " (path TEXT, dimention TEXT, duration TEXT)");
        db.execSQL("INSERT OR IGNORE INTO " + PLAYLISTS + " (name) VALUES (?)", new Object[]{name});
    }

    public ArrayList<String> getPlaylistNames() {
        ArrayList<String> names = new ArrayList<>();
        // Names come back in creation order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM " + PLAYLISTS + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /** The playlist's videos in the order added; uri and path both hold the stored path. */
    public ArrayList<VideoItem> getPlaylistVideos(String name) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT path, dimention, duration FROM " + table(name) + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            VideoItem video = new VideoItem();
            // uri and path hold the same stored string. name is its last path segment, e.g.
            // /sdcard/a/b.mp4 gives b.mp4.
            video.path = video.uri = cursor.getString(0);
            video.name = new java.io.File(video.path).getName();
            video.dimension = cursor.getString(1);
            // The duration column is declared TEXT but is read back as a long.
            video.duration = cursor.getLong(2);
            videos.add(video);
        }
        cursor.close();
        return videos;
    }

    public void deleteVideo(String path, String name) {
        // Removes every row of that playlist with this path; if the playlist's table does not
        // exist, SQLite raises an error.
        getWritableDatabase().delete(table(name), "path = ?", new String[]{path});
    }

    public void renamePlaylist(String oldName, String newName) {
        SQLiteDatabase db = getWritableDatabase();
        // A name that a table already holds (SQLite's names ignore case) is refused, as addPlaylist ignores it
        if (DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name = ? COLLATE NOCASE", new String[]{newName}) > 0) {
            // Refused silently: nothing is renamed and no error is raised. For example, the name
            // Recent_Videos matches the recent videos table and is refused.
            return;
        }
        // The table is renamed first, then the list row whose name matches oldName exactly is
        // updated, so both refer to newName.
        db.execSQL("ALTER TABLE " + table(oldName) + " RENAME TO " + table(newName));
        db.execSQL("UPDATE " + PLAYLISTS + " SET name = ? WHERE name = ?", new Object[]{newName, oldName});
    }

    public void deletePlaylist(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // IF EXISTS lets a listed name whose table is already gone still be removed from
        // playlist_names on the next line.
        db.execSQL("DROP TABLE IF EXISTS " + table(name));
        db.delete(PLAYLISTS, "name = ?", new String[]{name});
    }

    /** The browser's history (rows the browser inserts into history_table), oldest first. */
    public ArrayList<HistoryItem> getAllHistory() {
        ArrayList<HistoryItem> items = new ArrayList<>();
        // rowid order is oldest first, so a caller that wants newest first must reverse the list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, url_title, col_date_time FROM history_table ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            items.add(new HistoryItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    public void clearHistory() {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete("history_table", null, null);
    }
}
