/*
 * A single recent video, identified only by its file path.
 */
package com.ixrilin.casttotvs;

/**
 * One recently played video: the file path kept by HistoryDbHelper.
 */
public class RecentVideo {
    public String path;

    public RecentVideo(String path) {
        this.path = path;
    }
}
