package com.ixrilin.casttotvs.internal;

import java.util.concurrent.Executor;

/**
 * Stand-in declarations for the executor internals that ExecutorTask names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ExecutorTaskTypes {
    public static class ExecutionTracker {
        public interface Listener { }
        public interface Tracked extends Listener { }
    }
    public static class TaskExecutor { public Executor executor; }
    public static class TrackedRunnable implements Runnable { public TrackedRunnable(Runnable task, Object listener, int type) { } public void run() { } }
    public static class MultiRunnable implements Runnable { public MultiRunnable(Runnable task, int type, Object listener) { } public void run() { } }
}
