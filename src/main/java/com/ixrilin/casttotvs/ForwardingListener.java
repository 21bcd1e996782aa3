/*
 * Adapter that lets a ConnectionListener serve as a ClientBase.FailureListener by passing each
 * event, unchanged, to the delegate.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ForwardingListenerTypes.*;

public final class ForwardingListener implements ClientBase.FailureListener {

    public final ConnectionListener delegate;

    public ForwardingListener(ConnectionListener o) {
        this.delegate = o;
    }

    @Override
    public final void onEvent(ConnectionStatus event) {
        delegate.onEvent(event);
    }
}
