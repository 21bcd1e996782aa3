/*
 * Client-side binder proxy for a remote service. Each method builds a request parcel, transacts it
 * under its own code (1 for the name, 2 for the enabled flag) and reads one value from the reply
 * before recycling it.
 */
package com.ixrilin.casttotvs;

import android.os.IBinder;
import android.os.Parcel;
import com.ixrilin.casttotvs.internal.BinderProxyTypes.*;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final boolean isEnabled() {
        Parcel data = obtainRequest();
        data.writeInt(1);
        Parcel reply = transactAndReply(data, 2);
        // Any nonzero int in the reply means enabled.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public final String getName() {
        Parcel reply = transactAndReply(obtainRequest(), 1);
        String string = reply.readString();
        reply.recycle();
        return string;
    }
}
