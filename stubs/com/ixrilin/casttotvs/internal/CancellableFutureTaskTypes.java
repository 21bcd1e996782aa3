package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that CancellableFutureTask names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class CancellableFutureTaskTypes {
    public interface Cancellable { void cancel(); }
    public static class TaskGroup { }
    public static class TaskContainer { public void remove(Object task) { } }
    public static class ErrorHandler { public static void onError(Throwable error) { } }
}
