package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the coroutine-runtime internals that BufferedChannel names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class BufferedChannelTypes {
    public interface SendChannel<E> { }
    public interface ReceiveChannel<E> { }
    public static class SystemProps { public static long systemProp(String name, long fallback, long min, long max) { return fallback; } }
}
