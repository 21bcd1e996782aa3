package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that the remaining copied library files name
 * (TimeoutWatchdog, Provider, ShapeHelper, GrpcAttributes, IRemoteQueryService,
 * CancellableFutureTask, DeferredSourceCallable, BufferedChannel, LongSparseMap, LineReader; code that no job
 * reaches). Only what those files use, so that they compile.
 */
public final class LastTypes {
    public interface WatchedClient { void finish(); }
    public static class ProvidedValue { }
    public static class EdgePathBuilder { public void addPoint(float x, float y) { } }
    public static class TransportAttrs { public static class Key<T> { public Key(String name) { } } }
    public static class ObjectWrapper { }
    public interface Cancellable { void cancel(); }
    public static class TaskGroup { }
    public static class TaskContainer { public void remove(Object task) { } }
    public static class ErrorHandler { public static void onError(Throwable error) { } }
    public static class SourceState { public Object data; }
    public static class DataWrapper { public DataWrapper(Object data) { } }
    public interface SendChannel<E> { }
    public interface ReceiveChannel<E> { }
    public static class SystemProps { public static long systemProp(String name, long fallback, long min, long max) { return fallback; } }
    public static class SparseArrays {
        public static final long[] EMPTY_LONGS = new long[0];
        public static final Object[] EMPTY_OBJECTS = new Object[0];
        public static int binarySearch(long[] keys, int size, long key) { return java.util.Arrays.binarySearch(keys, 0, size, key); }
    }
}
