/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET, POST
}
