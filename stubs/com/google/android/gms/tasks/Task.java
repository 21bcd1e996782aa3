// Stand-in for Play services' Task (not served here): it completes unsuccessfully with no result,
// and each listener hears so later on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    public boolean isSuccessful() {
        return false;
    }

    /**
     * Null here; Play services' Task throws on a failed task.
     */
    public T getResult() {
        return null;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
