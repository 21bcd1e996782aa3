/*
 * Playback control: pausing, plus queries for whether playback can seek and whether it is running.
 */
package com.ixrilin.casttotvs;

public interface PlaybackControls {
    void pause();

    boolean isSeekable();

    boolean isPlaying();
}
