package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that Provider names (a copy of library code that
 * no job reaches). Only what that file uses, so that it compiles.
 */
public final class ProviderTypes {
    public static class ProvidedValue { }
}
