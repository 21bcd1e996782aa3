package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that TimeoutWatchdog names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class TimeoutWatchdogTypes {
    public interface WatchedClient { void finish(); }
}
