/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.rpc) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc.annotation;

/** The thread a callback runs on: the main thread, or the worker thread that made the call. */
public enum ThreadType {
    MAIN, WORKER
}
