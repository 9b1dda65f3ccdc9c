/*
 * Returns a request of the same result type, given header and body strings.
 */
package com.didi.ph.foundation.core.provider;

public interface Decorator {
    <V> com.didichuxing.kop.request.KopRequest<V> decorate(
            com.didichuxing.kop.request.KopRequest<V> request,
            String headers,
            String body
    );
}
