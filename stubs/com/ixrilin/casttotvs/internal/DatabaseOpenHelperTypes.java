package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the database-library internals that DatabaseOpenHelper names (a copy
 * of library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class DatabaseOpenHelperTypes {
    public static class SqlDatabase { }
    public static class DatabaseDelegate { }
    public interface OpenHelper {
        SqlDatabase getWritableDatabase();
        void setWriteAheadLoggingEnabled(boolean enabled);
        void close();
        String getDatabaseName();
    }
}
