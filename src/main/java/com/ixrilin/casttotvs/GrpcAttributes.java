/*
 * Holds three typed keys for transport attributes: the SSL session and the remote and local socket
 * addresses. Each key is built once at class load from its fixed name and shared by every user.
 */
package com.ixrilin.casttotvs;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;
import com.ixrilin.casttotvs.internal.GrpcAttributesTypes.*;

public final class GrpcAttributes {
    public static final TransportAttrs.Key<SSLSession> SSL_SESSION_KEY;
    public static final TransportAttrs.Key<SocketAddress> REMOTE_ADDRESS_KEY = new TransportAttrs.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final TransportAttrs.Key<SocketAddress> LOCAL_ADDRESS_KEY = new TransportAttrs.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");


    static {
        SSL_SESSION_KEY = new TransportAttrs.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
    }

}
