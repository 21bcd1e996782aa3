/*
 * A single check of whether something is ready.
 */
package com.ixrilin.casttotvs;

public interface Readiness {
   boolean isReady();
}
