package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the transport-library internals that GrpcAttributes names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class GrpcAttributesTypes {
    public static class TransportAttrs { public static class Key<T> { public Key(String name) { } } }
}
