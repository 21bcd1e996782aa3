/*
 * Holds the pieces of a MediaStore images query; the order of projection fixes the cursor's column
 * indexes.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the photos screen reads its images: the external images table and the columns it needs.
 */
public class ImageMediaStore {
    public static ImageMediaStore INSTANCE;
    public static Cursor cursor;
    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public final Context context;
    /**
     * Cursor indexes follow this order: 0 display name, 1 file path, 2 size in bytes, 3 row id.
     */
    public final String[] projection = {"_display_name", "_data", "_size", "_id"};

    public ImageMediaStore(Context context) {
        this.context = context;
    }
}
