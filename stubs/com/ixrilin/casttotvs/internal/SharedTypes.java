package com.ixrilin.casttotvs.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in declarations for runtime-library helpers that several copied library files name
 * (code that no job reaches). Only what those files use, so that they compile.
 */
public final class SharedTypes {
    public static class RxUtils {
        public static long add(AtomicLong requested, long n) { return requested.getAndAdd(n); }
        public static void requireNonNull(Object value, String message) { }
        public static ValueSupplier memoize(ValueSupplier supplier) { return supplier; }
        public static int mapCapacity(int size) { return size; }
    }
    public interface ValueSupplier<T> { T get(); }
}
