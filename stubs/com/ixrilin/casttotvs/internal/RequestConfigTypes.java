package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that RequestConfig names (a copy of library code
 * that no job reaches). Only what that file uses, so that it compiles.
 */
public final class RequestConfigTypes {
    public static class SourceMetrics { }
    public static class OverallMetrics { }
    public static class TimeRange { }
}
