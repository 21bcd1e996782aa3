package com.ixrilin.casttotvs;

/**
 * Joins BaseCallbacks and ApiCallbacks into one type and declares nothing of its own.
 */
@Deprecated
public interface LegacyCallbacks extends BaseCallbacks, ApiCallbacks {
}
