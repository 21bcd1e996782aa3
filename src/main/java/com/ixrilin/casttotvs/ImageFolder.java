/*
 * Built either empty for a real directory, with names and images filled in afterwards, or through
 * the int constructor for the all-images entry.
 */
package com.ixrilin.casttotvs;

import java.util.ArrayList;

/**
 * A folder of images, keyed by the directory's own name.
 */
public class ImageFolder {
    public String folderName;
    public String name;
    /**
     * Final and created empty, so images are added to this list rather than replacing it.
     */
    public final ArrayList<ImageItem> images = new ArrayList<>();

    public ImageFolder() {
    }

    /** The all-images entry at the top of the spinner; it holds no images of its own. */
    public ImageFolder(int index) {
        // Both names carry the same label, and images stays empty.
        this.name = "All Images";
        this.folderName = this.name;
    }
}
