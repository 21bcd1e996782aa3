/*
 * Unchecked exception carrying a message and the underlying cause it wraps.
 */
package com.ixrilin.casttotvs;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
