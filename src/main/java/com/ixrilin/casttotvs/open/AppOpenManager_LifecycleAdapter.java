package com.ixrilin.casttotvs.open;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to the manager without reflection. Only ON_START reaches onStart.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager2) {
        this.appOpenManager = appOpenManager2;
    }

    @Override
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // When z is true nothing is forwarded, because no handler here takes every event.
        if (!z) {
            Lifecycle.Event event2 = Lifecycle.Event.ON_START;
            // With a logger present, onStart runs only if the logger approves this call.
            if (event == event2 && (!z2 || methodCallsLogger.approveCall("onStart", 1))) {
                this.appOpenManager.onStart();
            }
        }
    }
}
