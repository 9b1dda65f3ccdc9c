package com.didi.map.certificateencryption;

/**
 * The TLS transport with the map servers' root certificates, named by the map RPC services' @Transport. The
 * servers here (the stand-in backend on loopback) speak plain http, so it has nothing to pin.
 */
public final class RootCATransporter {
    private RootCATransporter() {
    }
}
