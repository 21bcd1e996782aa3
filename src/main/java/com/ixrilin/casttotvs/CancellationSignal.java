/*
 * Lets cancellation happen once and runs a registered callback for it. cancel and setListener
 * share the lock on this object. cancel sets cancelled and running under the lock, calls the
 * listener outside it, then clears running and wakes waiters. setListener first waits out a
 * running callback before it swaps listeners.
 */
package com.ixrilin.casttotvs;

public final class CancellationSignal {
    public OnCancelListener listener;
    public boolean cancelled;
    public boolean running;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void setListener(OnCancelListener onCancelListener) {
        synchronized (this) {
            // Wait until a running cancel() has finished notifying the old listener.
            while (true) {
                if (!this.running) {
                    break;
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again returns here, so it is not run a second time after a
            // cancel.
            if (this.listener == onCancelListener) {
                return;
            }
            this.listener = onCancelListener;
            if (!this.cancelled || onCancelListener == null) {
                return;
            }
        }
        // If cancel already happened, a new non-null listener runs right away, outside the lock.
        onCancelListener.onCancel();
    }

    public final void cancel() {
        OnCancelListener onCancelListener;
        synchronized (this) {
            if (this.cancelled) {
                // Later calls return here, so cancel notifies a listener only on its first call.
                return;
            }
            this.cancelled = true;
            this.running = true;
            onCancelListener = this.listener;
        }
        if (onCancelListener != null) {
            try {
                onCancelListener.onCancel();
            } catch (Throwable throwable) {
                // running is cleared even when the callback throws, else setListener would wait
                // forever; the throwable is then rethrown.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw throwable;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
