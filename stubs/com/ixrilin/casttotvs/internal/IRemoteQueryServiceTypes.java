package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that IRemoteQueryService names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class IRemoteQueryServiceTypes {
    public static class ObjectWrapper { }
}
