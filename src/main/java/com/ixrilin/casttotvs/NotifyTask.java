/*
 * Runnable that first hands each paired state to its observer, then tells every listener of the
 * owner that the state changed. It returns at once while CrashGuard reports it disabled. Any
 * throwable stops the remaining calls and is passed to CrashGuard.handle.
 */
package com.ixrilin.casttotvs;

import android.util.Pair;

import java.util.ArrayList;
import com.ixrilin.casttotvs.internal.NotifyTaskTypes.*;

public final class NotifyTask implements Runnable {
    public final StateOwner owner;
    public final ArrayList pairs;
    public NotifyTask(ArrayList pairs, StateOwner owner) {
        this.pairs = pairs;
        this.owner = owner;
    }

    @Override
    public final void run() {
        StateOwner owner = this.owner;
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            for (Pair pair : (ArrayList<Pair>) this.pairs) {
                ((StateMachine.Observer) pair.first).onState((State) pair.second);
            }
            for (StateOwner.Listener listener : (ArrayList<StateOwner.Listener>) owner.listeners) {
                listener.onStateChanged();
            }
        } catch (Throwable th) {
            CrashGuard.handle(this, th);
        }
    }
}
