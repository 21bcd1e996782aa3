/*
 * Deferred submission step: when run, it wraps task together with listener and hands the wrapper
 * to owner.executor, choosing the wrapper by type.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ExecutorTaskTypes.*;

public final class ExecutorTask implements Runnable {
    public final int type;
    public final ExecutionTracker.Listener listener;
    public final TaskExecutor owner;
    public final Runnable task;

    public ExecutorTask(TaskExecutor owner, Runnable task, ExecutionTracker.Tracked listener, int type) {
        this.type = type;
        this.owner = owner;
        this.task = task;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 uses TrackedRunnable; every other value uses MultiRunnable with the fixed
        // argument 5.
        switch (type) {
            case 0:
                TaskExecutor taskExecutor = owner;
                Runnable runnable = task;
                ExecutionTracker.Listener trackerListener = listener;
                // getClass() throws NullPointerException here when owner is null, before the
                // executor is touched.
                taskExecutor.getClass();
                taskExecutor.executor.execute(new TrackedRunnable(runnable, trackerListener, 0));
                return;
            default:
                TaskExecutor taskExecutor2 = owner;
                Runnable runnable2 = task;
                ExecutionTracker.Listener trackerListener2 = listener;
                taskExecutor2.getClass();
                taskExecutor2.executor.execute(new MultiRunnable(runnable2, 5, trackerListener2));
                return;
        }
    }
}
