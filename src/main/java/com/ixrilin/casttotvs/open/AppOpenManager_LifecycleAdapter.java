/*
 * Forwards process lifecycle events to AppOpenManager, handling only ON_START by calling onStart.
 * When a MethodCallsLogger is supplied, the call goes through only if the logger approves
 * "onStart" with type 1; without a logger it is always made.
 */
package com.ixrilin.casttotvs.open;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // When onAny is true nothing is forwarded, because no handler here takes every event.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
                this.appOpenManager.onStart();
            }
        }
    }
}
