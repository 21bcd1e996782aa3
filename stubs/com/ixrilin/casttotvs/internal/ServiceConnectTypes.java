package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the measurement-service internals that ServiceConnectRunnable names
 * (a copy of library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ServiceConnectTypes {
    public interface ServiceConnection { }
    public static class LogChannel { public void log(String message) { } }
    public static class Logger { public LogChannel verbose = new LogChannel(), debug = new LogChannel(); }
    public static class ComponentHost { public Logger logger; public static void checkInitialized(Object component) { } }
    public static class RemoteServiceClient {
        public Object host;
        public ServiceConnection service;
        public boolean isConnected() { return service != null; }
        public void checkWorkerThread() { }
        public void resetIdleTimer() { }
        public void flushPendingTasks() { }
    }
    public static class Checks { public static void checkNotNull(Object value) { } }
    public static class ServiceHolder { public boolean connecting; public RemoteServiceClient client; }
}
