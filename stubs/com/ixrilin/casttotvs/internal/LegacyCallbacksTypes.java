package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that LegacyCallbacks names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class LegacyCallbacksTypes {
    public interface BaseCallbacks { }
    public interface ApiCallbacks { }
}
