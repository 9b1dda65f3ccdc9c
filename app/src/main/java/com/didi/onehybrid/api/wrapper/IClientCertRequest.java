package com.didi.onehybrid.api.wrapper;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** A request for a client certificate. */
public interface IClientCertRequest {
    String[] getKeyTypes();

    Principal[] getPrincipals();

    String getHost();

    int getPort();

    void proceed(PrivateKey privateKey, X509Certificate[] chain);

    void ignore();

    void cancel();

    Object getOriginEntity();
}
