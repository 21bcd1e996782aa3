/*
 * Implements the OpenHelper contract with a delegate reference and a created flag.
 * getWritableDatabase and close synchronize on the instance, and getWritableDatabase calls
 * checkDatabaseName only while created is false.
 */
package com.ixrilin.casttotvs;

import java.io.File;
import com.ixrilin.casttotvs.internal.DatabaseOpenHelperTypes.*;

public final class DatabaseOpenHelper implements OpenHelper {

    public DatabaseDelegate delegate;

    public boolean created;

    public final void copyFromFile(File file) {
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    @Override
    public synchronized SqlDatabase getWritableDatabase() {
        if (!this.created) {
            checkDatabaseName();
            this.created = true;
        }
        throw null;
    }

    public void checkDatabaseName() {
        getDatabaseName();
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public synchronized void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }
}
