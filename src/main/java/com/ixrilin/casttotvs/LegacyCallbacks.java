/*
 * Joins BaseCallbacks and ApiCallbacks into one deprecated interface that adds no members of its
 * own.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.LegacyCallbacksTypes.*;

@Deprecated
public interface LegacyCallbacks extends BaseCallbacks, ApiCallbacks {
}
