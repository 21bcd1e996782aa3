package com.ixrilin.casttotvs;

/**
 * Single-method source of a ProvidedValue; how it is produced is up to implementers.
 */
public interface Provider {
    ProvidedValue get();
}
