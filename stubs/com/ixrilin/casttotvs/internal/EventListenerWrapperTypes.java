package com.ixrilin.casttotvs.internal;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in declarations for the measurement-SDK internals that EventListenerWrapper names (a copy
 * of library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class EventListenerWrapperTypes {
    public interface MeasurementEventListener { void onEvent(long time, Bundle bundle, String origin, String name); }
    public interface RemoteEventListener { void onEvent(long time, Bundle bundle, String origin, String name) throws RemoteException; }
    public static class LogChannel { public void log(Object a, String message) { } }
    public static class MeasurementLogger { public LogChannel warn = new LogChannel(); }
    public static class MeasurementRuntime { public MeasurementLogger logger; public static void ensureInitialized(Object component) { } }
}
