/*
 * Adapts a possibly null platform client-certificate request to the IClientCertRequest interface,
 * passing each query and answer through to it. getOriginEntity returns the wrapped request itself.
 * When the request is null, every query returns null and every answer does nothing.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.ClientCertRequest
import com.didi.onehybrid.api.wrapper.IClientCertRequest
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestWrapper(private val clientCertRequest: ClientCertRequest?) : IClientCertRequest {
    override fun getOriginEntity(): Any? = clientCertRequest

    override fun getKeyTypes(): Array<String?>? = clientCertRequest?.keyTypes

    override fun getPrincipals(): Array<Principal?>? = clientCertRequest?.principals

    override fun getHost(): String? = clientCertRequest?.host

    /**
     * A missing request reports port -1 rather than null.
     */
    override fun getPort(): Int = clientCertRequest?.port ?: -1

    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        clientCertRequest?.proceed(privateKey, chain)
    }

    override fun ignore() {
        clientCertRequest?.ignore()
    }

    override fun cancel() {
        clientCertRequest?.cancel()
    }
}
