/*
 * Groups audio items under a folder name; the int constructor ignores its argument and only sets
 * the fixed name.
 */
package com.ixrilin.casttotvs;

import java.util.ArrayList;

/**
 * A folder of music files, keyed by the directory's own name.
 */
public class AudioFolder {
    public String name;
    public ArrayList<AudioItem> items = new ArrayList<>();

    public AudioFolder() {
    }

    /** The "All Audio" entry at the top of the spinner; choosing it queries every music file. */
    public AudioFolder(int index) {
        this.name = "All Audio";
    }
}
