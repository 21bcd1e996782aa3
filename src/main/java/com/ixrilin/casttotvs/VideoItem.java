package com.ixrilin.casttotvs;

/**
 * One recently played video: the file path kept by HistoryDbHelper.
 */
public class VideoItem {
    public String path;

    public VideoItem(String path) {
        this.path = path;
    }
}
