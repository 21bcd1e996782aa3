package com.ixrilin.casttotvs.internal;

import java.util.Arrays;

/**
 * Stand-in declarations for the collection-library internals that LongSparseMap names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class LongSparseMapTypes {
    public static class SparseArrays {
        public static final long[] EMPTY_LONGS = new long[0];
        public static final Object[] EMPTY_OBJECTS = new Object[0];
        public static int binarySearch(long[] keys, int size, long key) { return Arrays.binarySearch(keys, 0, size, key); }
    }
}
