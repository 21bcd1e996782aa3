/*
 * A subclass overrides onTick, and a caller sets started and sends message 1 to begin; pause and
 * stop remove queued ticks, so at most one tick stays pending.
 */
package com.ixrilin.casttotvs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A one-second ticker on the main looper: message 1 calls onTick with the time run so far
 * (paused time not counted) and schedules the next tick.
 */
public class WorkTimer {
    public boolean started;
    public boolean paused;
    public long elapsedTime;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The started and paused checks drop a tick that was already queued before stop or
            // pause ran.
            if (msg.what != 1 || !started || paused) return;
            onTick(elapsedTime);
            // elapsedTime grows only when a tick runs, so paused time never counts: the ticks
            // report 0, 1000, 2000 ms and so on.
            elapsedTime += 1000;
            sendEmptyMessageDelayed(1, 1000);
        }
    };

    /** Called once a second while running. */
    public void onTick(long elapsedTime) {
    }

    /** Pauses (true) or resumes (false) the ticks. */
    public void pause(boolean pause) {
        paused = pause;
        handler.removeMessages(1);
        // removeMessages runs first, so repeated resumes cannot queue two ticks that would each
        // reschedule and double the rate.
        if (!pause && started) handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stop() {
        started = false;
        handler.removeMessages(1);
    }
}
