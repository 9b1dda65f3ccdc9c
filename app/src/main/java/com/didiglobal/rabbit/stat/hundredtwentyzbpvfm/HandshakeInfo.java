/*
 * Copies the TLS details of an OkHttp handshake into fields: the version, the cipher suite name,
 * the certificate lists and principals, and the total encoded size of the peer certificates. The
 * constructor reads everything once, so the fields reflect the handshake as it was at
 * construction.
 */
package com.didiglobal.rabbit.stat.hundredtwentyzbpvfm;

import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.TlsVersion;

/**
 * The type Handshake info.
 */
public class HandshakeInfo {

    /** The Tls version. */
    public final TlsVersion tlsVersion;
    /** The Cipher suite. */
    public final String cipherSuite;
    /** The Peer certificates. */
    public final List<Certificate> peerCertificates;
    /** The Local certificates. */
    public final List<Certificate> localCertificates;
    /** The Peer principal. */
    public final Principal peerPrincipal;
    Principal localPrincipal;

    /** The Certificate bytes. */
    public final long certificateBytes;

    /**
     * Instantiates a new Handshake info.
     *
     * @param handshake the handshake
     */
    public HandshakeInfo(Handshake handshake) {
        tlsVersion = handshake.tlsVersion();
        // javaName gives the suite's standard Java name as a plain string.
        cipherSuite = handshake.cipherSuite().javaName();
        peerCertificates = handshake.peerCertificates();
        localCertificates = handshake.localCertificates();
        peerPrincipal = handshake.peerPrincipal();
        localPrincipal = handshake.localPrincipal();

        // Sums the encoded lengths of the peer certificates; for example, certificates of 1200 and
        // 900 bytes give 2100. Null entries and certificates that throw on encoding add nothing,
        // so the total counts only the certificates that encoded.
        long certificateBytes = 0;
        if (!peerCertificates.isEmpty()) {
            for (Certificate certificate : peerCertificates) {
                if (certificate == null) {
                    continue;
                }

                try {
                    byte[] encoded = certificate.getEncoded();
                    if (encoded != null) {
                        certificateBytes += encoded.length;
                    }
                } catch (CertificateEncodingException ignored) {
                }
            }
        }
        // Accumulated in a local first because the final field may be assigned only once.
        this.certificateBytes = certificateBytes;
    }
}
