/*
 * Wraps a Runnable so it can run on an executor and be cancelled from any thread, keeping its
 * state in three atomic slots. Slot 0 holds the owning container, slot 1 holds the executor's
 * Future or a marker, and slot 2 holds the thread now running the task. cancelFuture attaches the
 * Future after submission, and cancel marks slot 1 and detaches the task from its container. run
 * clears the runner, detaches the task and marks slot 1 FINISHED. Each slot changes only by
 * compare-and-set loops, so cancel and run may race in either order.
 */
package com.ixrilin.casttotvs;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import com.ixrilin.casttotvs.internal.CancellableFutureTaskTypes.*;

public final class CancellableFutureTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Cancellable {

    private static final long serialVersionUID = -6120223772001106981L;

    /**
     * Marker compared by identity; slot 0 holds it after cancel has detached the task from its
     * container.
     */
    public static final Object NOT_SET = new Object();

    public static final Object CANCELLED = new Object();

    /**
     * Slot 1 marker for a cancel issued from a thread other than the runner, which also interrupts
     * the Future.
     */
    public static final Object INTERRUPTING = new Object();

    public static final Object FINISHED = new Object();

    public final Runnable task;

    /**
     * The owner goes into slot 0 with lazySet because no other thread can see the task yet; slots
     * 1 and 2 start null.
     */
    public CancellableFutureTask(Runnable task, TaskGroup owner) {
        super(3);
        this.task = task;
        lazySet(0, owner);
    }

    /**
     * Installs f in slot 1 unless a marker is already there. If cancel came first, f is cancelled
     * now, interrupting only when the marker is INTERRUPTING, so a cancel issued before the Future
     * existed still takes effect.
     */
    public void cancelFuture(Future<?> f) {
        for (; ; ) {
            Object state = get(1);
            if (state == FINISHED) {
                return;
            }
            if (state == CANCELLED) {
                f.cancel(false);
                return;
            }
            if (state == INTERRUPTING) {
                f.cancel(true);
                return;
            }
            // A failed CAS means cancel or run changed slot 1 in the meantime, so the loop reads
            // it again.
            if (compareAndSet(1, state, f)) {
                return;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void cancel() {

        Object f;
        for (; ; ) {

            f = get(1);

            if (f == FINISHED || f == CANCELLED || f == INTERRUPTING) {
                break;
            }

            // A cancel made from inside the task's own run (slot 2 is this thread) must not
            // interrupt itself, so it records CANCELLED and calls cancel(false). Any other thread
            // records INTERRUPTING and calls cancel(true).
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();

            Object newState = mayInterruptIfRunning ? INTERRUPTING : CANCELLED;
            if (compareAndSet(1, f, newState)) {
                // Null means no Future is attached yet; cancelFuture applies the marker when the
                // Future arrives.
                if (f != null) {
                    ((Future<?>) f).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        Object state;
        for (; ; ) {
            state = get(0);
            // Nothing is detached once run has finished, after an earlier cancel has set NOT_SET,
            // or when no owner was given.
            if (state == FINISHED || state == NOT_SET || state == null) {
                break;
            }
            if (compareAndSet(0, state, NOT_SET)) {
                ((TaskContainer) state).remove(this);
                break;
            }
        }
    }

    @Override
    public void run() {
        Runnable r = task;

        Object interrupting = INTERRUPTING;
        Object cancelled = CANCELLED;
        Object notset = NOT_SET;
        Object finished = FINISHED;

        // Publishes the runner thread so cancel can tell whether it is being called from within
        // the task.
        lazySet(2, Thread.currentThread());

        Object state;
        try {
            r.run();
        } catch (Throwable ex) {
            try {
                // A task that throws is reported and the method returns here. The finally block
                // does the same cleanup as the normal path, so that cleanup runs once either way.
                ErrorHandler.onError(ex);
                return;
            } finally {
                lazySet(2, null);

                state = get(0);
                // Slot 0 becomes FINISHED so a later cancel skips detaching; the container removal
                // happens only when a real owner was there.
                if (state != notset && compareAndSet(0, state, finished) && state != null) {
                    ((TaskContainer) state).remove(this);
                }

                for (; ; ) {
                    state = get(1);
                    if (state == cancelled || state == interrupting || compareAndSet(1, state, finished)) {
                        break;
                    }
                }
            }
        }

        lazySet(2, null);

        state = get(0);
        if (state != notset && compareAndSet(0, state, finished) && state != null) {
            ((TaskContainer) state).remove(this);
        }

        // Slot 1 ends as FINISHED unless a cancel marker is already set. That marker is kept, so
        // cancelFuture still cancels a Future that arrives late.
        for (; ; ) {
            state = get(1);
            if (state == cancelled || state == interrupting || compareAndSet(1, state, finished)) {
                break;
            }
        }
    }
}
