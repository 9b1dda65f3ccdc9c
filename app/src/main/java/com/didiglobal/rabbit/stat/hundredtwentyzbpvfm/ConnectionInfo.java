package com.didiglobal.rabbit.stat.hundredtwentyzbpvfm;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;

import okhttp3.Connection;
import okhttp3.Protocol;

/**
 * The type Connection info.
 */
public class ConnectionInfo{
    /**
     * The Remote port.
     */
    public final int remotePort;
    /**
     * The Local port.
     */
    public final int localPort;
    /**
     * The Proxy.
     */
    public final Proxy proxy;
    /**
     * The Protocol.
     */
    public final Protocol protocol;
    /**
     * The Reused.
     */
    public final boolean reused;
    /**
     * The Remote address.
     */
    public final InetAddress remoteAddress;
    /**
     * The Local address.
     */
    public final InetAddress localAddress;

    /**
     * Instantiates a new Connection info.
     *
     * @param proxy         the proxy
     * @param protocol      the protocol
     * @param remoteAddress the remote address
     */
    public ConnectionInfo(Proxy proxy, Protocol protocol, InetAddress remoteAddress) {
        this.proxy = proxy;
        this.protocol = protocol;
        reused = false;
        localPort = -1;
        remotePort = -1;
        localAddress = null;
        this.remoteAddress = remoteAddress;
    }

    /**
     * Instantiates a new Connection info.
     *
     * @param connection the connection
     * @param reused     the reused
     */
    public ConnectionInfo(Connection connection, boolean reused) {
        Socket socket = connection.socket();
        localPort = socket.getLocalPort();
        remotePort = socket.getPort();
        proxy = connection.route().proxy();
        protocol = connection.protocol();
        remoteAddress = socket.getInetAddress();
        localAddress = socket.getLocalAddress();
        this.reused = reused;
    }

}
