package com.ixrilin.casttotvs.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in declarations for the SDK and library internals that the small copied library files
 * name (EventListenerWrapper, NotifyTask, ResultSubscriber, ForwardingListener, RequestConfig,
 * FlagsParcelable, DataCreator, DatabaseOpenHelper, CallbackRunnable and others; code that no job
 * reaches). Only what those files use, so that they compile.
 */
public final class MiscTypes {
    public interface MeasurementEventListener { void onEvent(long time, Bundle bundle, String origin, String name); }
    public interface RemoteEventListener { void onEvent(long time, Bundle bundle, String origin, String name) throws RemoteException; }
    public static class LogChannel { public void log(Object a, String message) { } }
    public static class MeasurementLogger { public LogChannel warn = new LogChannel(); }
    public static class MeasurementRuntime { public MeasurementLogger logger; public static void ensureInitialized(Object component) { } }

    public static class State { }
    public static class StateMachine { public interface Observer { void onState(State state); } }
    public static class StateOwner { public ArrayList listeners = new ArrayList(); public interface Listener { void onStateChanged(); } }
    public static class CrashGuard {
        public static boolean isDisabled(Object owner) { return false; }
        public static void handle(Object owner, Throwable error) { }
    }

    public interface ValueConsumer { void accept(Object value); }
    public static class ResultData { }
    public static class ResultHolder { public ResultData data; }

    public static class ConnectionStatus { }
    public interface ConnectionListener { void onEvent(ConnectionStatus event); }
    public static class ClientBase { public interface FailureListener { void onEvent(ConnectionStatus event); } }

    public static class SourceMetrics { }
    public static class OverallMetrics { }
    public static class TimeRange { }

    public abstract static class ParcelableBase implements Parcelable {
        public int describeContents() { return 0; }
    }
    public static class FlagsOptions { public boolean optionOne, optionTwo, optionThree; }
    public static class FlagsParcelableCreator<T> implements Parcelable.Creator<T> {
        public T createFromParcel(Parcel parcel) { return null; }
        public T[] newArray(int size) { return null; }
    }
    public static class ParcelWriter {
        public static int beginHeader(Parcel parcel, int id) { return 0; }
        public static void writeBoolean(Parcel parcel, int id, boolean value) { }
        public static void finishHeader(Parcel parcel, int start) { }
    }
    public static class ParcelReader {
        public static int readHeader(Parcel parcel) { return 0; }
        public static String readString(Parcel parcel, int header) { return null; }
        public static boolean readBoolean(Parcel parcel, int header) { return false; }
        public static int readInt(Parcel parcel, int header) { return 0; }
        public static void skipField(Parcel parcel, int header) { }
        public static void checkEnd(Parcel parcel, int end) { }
    }
    public static class ParcelRecord { public ParcelRecord(int number, String first, String second, boolean flag) { } }

    public static class SqlDatabase { }
    public static class DatabaseDelegate { }
    public interface OpenHelper {
        SqlDatabase getWritableDatabase();
        void setWriteAheadLoggingEnabled(boolean enabled);
        void close();
        String getDatabaseName();
    }

    public static class CallbackDispatcher {
        public interface Callback { void onValue(int value); }
        public static class Entry { public Callback callback; }
    }
    public static class ErrorReporting { public interface Handler { void onError(Throwable error); } }
    public static class TraceScope {
        public static Object current = new Object();
        public static void begin() { }
        public static void end() { }
    }
}
