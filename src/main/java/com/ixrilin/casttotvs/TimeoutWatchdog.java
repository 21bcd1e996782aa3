/*
 * Runs as its own thread, started by the constructor. It calls finish on the watched client if the
 * latch is not counted down within timeoutMillis or if the wait is interrupted. The client is held
 * weakly, so it can be collected in the meantime and is then left alone.
 */
package com.ixrilin.casttotvs;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.ixrilin.casttotvs.internal.TimeoutWatchdogTypes.*;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference<WatchedClient> target;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean fired;

    @Override
    public void run() {
        WeakReference ref = target; //save local reference
        try {
            // await returns false only when the timeout elapses with the count still at one.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                WatchedClient res = (WatchedClient) ref.get();
                if (res != null) {
                    res.finish();
                    fired = true;
                }
            }
        } catch (InterruptedException exc) {
            WatchedClient res = (WatchedClient) ref.get();
            if (res != null) {
                res.finish();
                fired = true;
            }
        }
    }

    public TimeoutWatchdog(WatchedClient client, long timeoutMillis) {
        this.target = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // Started last, after every field is set, so run sees them all initialised.
        start();
    }
}
