package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that DeferredSourceCallable names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class DeferredSourceCallableTypes {
    public static class SourceState { public Object data; }
    public static class DataWrapper { public DataWrapper(Object data) { } }
}
