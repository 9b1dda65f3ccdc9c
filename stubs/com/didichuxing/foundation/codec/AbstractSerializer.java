/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.codec;

public abstract class AbstractSerializer<T> implements Serializer<T> {
}
