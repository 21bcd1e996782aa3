/*
 * When the text-to-speech engine reports ready, sets the activity's engine to UK English.
 */
package com.ixrilin.casttotvs;

import android.speech.tts.TextToSpeech;

import com.ixrilin.casttotvs.workout.activity.StartStopWorkActivity;

import java.util.Locale;

/**
 * Sets the workout's speech language once the engine is ready.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final StartStopWorkActivity activity;

    public TtsInitListener(StartStopWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR is taken as ready; on ERROR the engine is left with no
        // language set.
        if (status != TextToSpeech.ERROR) {
            activity.textToSpeech.setLanguage(Locale.UK);
        }
    }
}
