package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the library internals that ForwardingListener names (a copy of library
 * code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ForwardingListenerTypes {
    public static class ConnectionStatus { }
    public interface ConnectionListener { void onEvent(ConnectionStatus event); }
    public static class ClientBase { public interface FailureListener { void onEvent(ConnectionStatus event); } }
}
