/*
 * Holds one folder's key name, the name shown for it and the videos found in it; the int
 * constructor builds the combined entry named "All Videos".
 */
package com.ixrilin.casttotvs;

import java.util.ArrayList;

/**
 * A folder of videos for the videos screen's spinner; VideoFolder(0) is the "All Videos" entry.
 */
public class VideoFolder {
    public String folderName;
    public String displayName;
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public VideoFolder() {
    }

    public VideoFolder(int allVideos) {
        folderName = displayName = "All Videos";
    }
}
