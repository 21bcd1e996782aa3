package com.ixrilin.casttotvs.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in declarations for the binder-proxy internals that RemoteServiceProxy and
 * EventHandlerProxy name (copies of library code that no job reaches). Only what those files use,
 * so that they compile.
 */
public final class BinderProxyTypes {
    public static class ParcelHelper {
        public static void writeParcelable(Parcel parcel, Parcelable value) { }
    }
    public interface RemoteService { boolean isEnabled(); String getName(); }
    public static class BaseBinderProxy {
        public BaseBinderProxy(IBinder binder) { }
        public Parcel obtainRequest() { return Parcel.obtain(); }
        /**
         * Never calls the binder and returns a fresh empty parcel, whereas an Android binder proxy
         * sends the data through IBinder.transact and reads the reply.
         */
        public Parcel transactAndReply(Parcel data, int code) { return Parcel.obtain(); }
    }
    public interface EventHandler { int remoteId(); void sendEvent(long time, Bundle bundle, String origin, String name); }
    public static class BinderProxyBase {
        public BinderProxyBase(IBinder binder, String descriptor, int version) { }
        public Parcel obtainData() { return Parcel.obtain(); }
        public Parcel transactForReply(Parcel data, int code) { return Parcel.obtain(); }
        public void transactNoReply(Parcel data, int code) { }
    }
}
