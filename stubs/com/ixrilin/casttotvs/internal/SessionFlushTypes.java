/*
 * Every method here has an empty body or a fixed result (isDisabled false, get null), so code
 * calling them logs, stores and reports nothing.
 */
package com.ixrilin.casttotvs.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in declarations for the analytics-SDK internals that SessionFlushTask names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class SessionFlushTypes {
    public static class SafeExecution {
        public static boolean isDisabled(Object owner) { return false; }
        public static void handle(Object owner, Throwable error) { }
    }
    public static class SessionInfo {
        public long lastEventTime;
        public SessionInfo(long start, Object id) { }
        public static void clearStored() { }
        public void recordPause() { }
    }
    public static class SessionTracker {
        public static SessionInfo currentSession;
        public static AtomicInteger foregroundCount = new AtomicInteger();
        public static Object sourceInfo;
        public static final Object lock = new Object();
        public static ScheduledFuture<?> pendingFlush;
        public static ScheduledExecutorService executor;
        public static long resumeTime;
    }
    public static class SessionLogger { public static void log(String screen, SessionInfo session, Object source) { } }
    public static class SdkConfig { public static String applicationId; }
    public static class SdkChecks { public static void ensureInitialized() { } }
    public static class AppSettings { public int sessionTimeoutSeconds; }
    public static class SettingsCache { public static AppSettings get(String applicationId) { return null; } }
    public static class ViewTimeReporter { public static void report(String screen, long seconds) { } }
}
