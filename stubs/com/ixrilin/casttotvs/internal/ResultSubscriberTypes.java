package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that ResultSubscriber names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ResultSubscriberTypes {
    public interface ValueConsumer { void accept(Object value); }
    public static class ResultData { }
    public static class ResultHolder { public ResultData data; }
}
