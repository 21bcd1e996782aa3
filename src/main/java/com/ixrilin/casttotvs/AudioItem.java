/*
 * Plain holder, filled field by field by AudioMediaStore.queryAudio.
 */
package com.ixrilin.casttotvs;

import android.net.Uri;

/**
 * One music file from MediaStore: its path, artist and album art uri.
 */
public class AudioItem {
    public String path;
    public String artist;
    public Uri albumArtUri;
}
