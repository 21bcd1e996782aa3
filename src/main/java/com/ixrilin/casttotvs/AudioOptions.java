/*
 * Item listener for the audio list that only keeps the audio screen, set at construction and never
 * changed.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;

/**
 * The audio list's item listener: holds the audio screen, which the row taps act on.
 */
public class AudioOptions implements AudioListAdapter.AudioItemListener {
    public final audioActivity activity;

    public AudioOptions(audioActivity activity) {
        this.activity = activity;
    }
}
