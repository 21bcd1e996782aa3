/*
 * Delivers an int to an entry's callback inside a trace scope and routes any Throwable the
 * callback throws to the entry's error handler.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.CallbackRunnableTypes.*;

public final class CallbackRunnable implements Runnable {
    public final CallbackDispatcher.Entry listener;
    public final int value;

    public CallbackRunnable(CallbackDispatcher.Entry listener, int value) {
        this.listener = listener;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackDispatcher.Entry entry = this.listener;
        TraceScope.begin();
        TraceScope.current.getClass();
        // The scope ends after a normal return and after the error handler runs; if the handler
        // itself throws, the scope is ended before rethrowing.
        try {
            entry.callback.onValue(this.value);
        } catch (Throwable th) {
            try {
                ((ErrorReporting.Handler) entry).onError(th);
            } catch (Throwable th2) {
                TraceScope.end();
                throw th2;
            }
        }
        TraceScope.end();
    }
}
