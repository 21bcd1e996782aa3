/*
 * A plain record with no behaviour; its fields start as null or 0, and the player, for one, builds
 * items with only uri set.
 */
package com.ixrilin.casttotvs;

/**
 * One video of the phone's store or of a playlist: file name, file path, content uri,
 * "W X H" dimension, duration in ms and size in bytes.
 */
public class VideoItem {
    public String name;
    public String path;
    public String uri;
    public String dimension;
    public long duration;
    public long size;
}
