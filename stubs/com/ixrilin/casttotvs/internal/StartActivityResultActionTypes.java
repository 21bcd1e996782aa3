package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that StartActivityResultAction names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class StartActivityResultActionTypes {
    public abstract static class DeferredAction { public abstract void launch(); }
}
