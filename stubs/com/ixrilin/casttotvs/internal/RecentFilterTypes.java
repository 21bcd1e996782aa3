package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the cache-library internals that RecentFilter names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class RecentFilterTypes {
    public interface Mapper { Object apply(Object value); }
    public interface Condition { boolean test(Object value); }
    public static class CacheConfig { public Object getSettings() { return null; } public long getMaxAge() { return 0; } }
    public static class Clock { public long now() { return 0; } }
    public static class TimeSource { public Clock clock = new Clock(); public long currentTime() { return 0; } }
    public static class Record { public Object refresh(Object settings, long time) { return null; } }
    public static class TimedRecord { public long getTimestamp() { return 0; } }
}
