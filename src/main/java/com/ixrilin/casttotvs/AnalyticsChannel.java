/*
 * Contract for sending events and user properties to an analytics channel and registering response
 * listeners by id.
 */
package com.ixrilin.casttotvs;

import android.os.Bundle;

import java.util.Set;

public interface AnalyticsChannel {
  void logEvent(String eventType, String data, Bundle extra);
  void setUserProperty(String key, String value);
  /**
   * Registering returns a SetCallback, whose onResult takes a set of strings.
   */
  SetCallback addListener(String id, ResultCallback callback);

  interface ResultCallback {
    void onResponse(int requestId, Bundle message);
  }

  interface SetCallback {
    public void onResult(Set<String> data);
  }
}
