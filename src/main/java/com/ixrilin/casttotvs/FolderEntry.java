/*
 * An immutable pair handed to FolderAdapter, one per spinner row.
 */
package com.ixrilin.casttotvs;

/**
 * A row of the photos folder spinner: the folder's name and its first image's uri ("" for none).
 */
public class FolderEntry {
    public final String name;
    /**
     * Passed straight to Glide as the load source.
     */
    public final String thumbnailUri;

    public FolderEntry(String name, String thumbnailUri) {
        this.name = name;
        this.thumbnailUri = thumbnailUri;
    }
}
