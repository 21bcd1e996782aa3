/*
 * Writes a delivered value into the owning ResultHolder. With mode 0 the value becomes the
 * holder's data; with any other mode it is taken as a Throwable and the holder's data is cleared.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ResultSubscriberTypes.*;

public final class ResultSubscriber implements ValueConsumer {

    public final int mode;

    public final ResultHolder owner;

    public ResultSubscriber(ResultHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        ResultHolder holder = this.owner;
        switch (mode) {
            case 0:
                // A value that is not ResultData throws ClassCastException here.
                holder.data = (ResultData) value;
                return;
            default:
                // Error path: the stored result is cleared.
                Throwable error = (Throwable) value;
                holder.data = null;
                return;
        }
    }
}
