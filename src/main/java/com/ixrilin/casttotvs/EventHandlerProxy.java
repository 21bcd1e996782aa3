/*
 * Client-side binder proxy that marshals EventHandler calls into parcels: remoteId sends
 * transaction 2 with no arguments and reads one int from the reply, recycling it, while sendEvent
 * writes the two strings, the bundle and the long in a fixed order and sends transaction 1 without
 * a reply.
 */
package com.ixrilin.casttotvs;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import com.ixrilin.casttotvs.internal.BinderProxyTypes.*;

public final class EventHandlerProxy extends BinderProxyBase implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 3);
    }

    @Override
    public final int remoteId() {
        Parcel reply = transactForReply(obtainData(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void sendEvent(long j, Bundle bundle, String str, String str2) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(j);
        transactNoReply(data, 1);
    }
}
