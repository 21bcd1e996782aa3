package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that CallbackRunnable names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class CallbackRunnableTypes {
    public static class CallbackDispatcher {
        public interface Callback { void onValue(int value); }
        public static class Entry { public Callback callback; }
    }
    public static class ErrorReporting { public interface Handler { void onError(Throwable error); } }
    public static class TraceScope {
        public static Object current = new Object();
        public static void begin() { }
        public static void end() { }
    }
}
