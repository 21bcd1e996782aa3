/*
 * Holds an image's width, height and label, fixed at construction, plus a thumbnail that can be
 * set later.
 */
package com.ixrilin.casttotvs;

import android.graphics.Bitmap;

public final class ImageEntry {
    public final int height;
    public final String label;
    public Bitmap thumbnail;
    public final int width;

    public ImageEntry(int width, int height, String str, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
