/*
 * Opens a bundled SQLite file through SQLiteOpenHelper under a fixed name at version 1.
 * initialize() has to run before the helper first opens the database; otherwise the helper creates
 * an empty file, and the empty onCreate adds no table to it.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The workout database (table DATA), bundled in assets and copied to the app's databases on
 * first use by initialize().
 */
public class AppInitializer extends SQLiteOpenHelper {
    public static final String DB_NAME = "workout.db";
    public final Context context;

    public AppInitializer(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Copies the bundled database into place unless it is there already. */
    public void initialize() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is always kept, so a newer bundled asset never replaces a copy that is
        // already in place.
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream, writing only the n
            // bytes that were actually read; both streams close even when a step throws.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    /** The bundled file already holds the table (its user_version is 1). */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
