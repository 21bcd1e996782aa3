/*
 * Binder interface for registering a callback, fetching a session wrapper and reading the package
 * name.
 */
package com.ixrilin.casttotvs;

import android.os.IInterface;
import com.ixrilin.casttotvs.internal.IRemoteQueryServiceTypes.*;

public interface IRemoteQueryService extends IInterface {
    boolean registerCallback(ObjectWrapper callBack);

    ObjectWrapper getSession();

    String getPackageName();
}
